/*
 * Turns a layout id plus the root view inflated from it into the matching binding object, but only
 * after checking that the view carries the exact tag text that layout expects. getLayoutId works
 * the other way, from a tag string back to a layout id. Every layout that the single-view
 * getDataBinder handles has a case in getLayoutId with the same "layout/<name>_0" string, so a tag
 * read from a view can be turned into an id and then into a binding. convertBrIdToString maps an
 * int to a name by indexing a static sorted table. The class keeps no instance state, so its
 * methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.sl.house_property.databinding.ActivityAboutusBinding;
import com.sl.house_property.databinding.ActivityAddAcarBinding;
import com.sl.house_property.databinding.ActivityAddAddressBinding;
import com.sl.house_property.databinding.ActivityAddAnewFamilyNumberPermissionBinding;
import com.sl.house_property.databinding.ActivityAddAnewGranteeBinding;
import com.sl.house_property.databinding.ActivityAddDiscoveryBinding;
import com.sl.house_property.databinding.ActivityAddcararageIttemBinding;
import com.sl.house_property.databinding.ActivityAddressListBinding;
import com.sl.house_property.databinding.ActivityAdeviseBinding;
import com.sl.house_property.databinding.ActivityCarGarageBinding;
import com.sl.house_property.databinding.ActivityCarrageBinding;
import com.sl.house_property.databinding.ActivityCodeBinding;
import com.sl.house_property.databinding.ActivityCommodityBinding;
import com.sl.house_property.databinding.ActivityEntranceguardBinding;
import com.sl.house_property.databinding.ActivityEntranceguardControl1Binding;
import com.sl.house_property.databinding.ActivityEntranceguardControl2Binding;
import com.sl.house_property.databinding.ActivityFeeBinding;
import com.sl.house_property.databinding.ActivityForgetPwdBinding;
import com.sl.house_property.databinding.ActivityHousekeepingBinding;
import com.sl.house_property.databinding.ActivityImagePreviewAndDeleteBinding;
import com.sl.house_property.databinding.ActivityLikeBinding;
import com.sl.house_property.databinding.ActivityLoginBinding;
import com.sl.house_property.databinding.ActivityMainTabBinding;
import com.sl.house_property.databinding.ActivityMakeErrorBinding;
import com.sl.house_property.databinding.ActivityModifyPswdBinding;
import com.sl.house_property.databinding.ActivityMyAuthorizedFamilyHistoryBinding;
import com.sl.house_property.databinding.ActivityMyAuthorizedFamilyHistorytBinding;
import com.sl.house_property.databinding.ActivityMyBillDetailBinding;
import com.sl.house_property.databinding.ActivityMyBillHistoryBinding;
import com.sl.house_property.databinding.ActivityMyCarUsedHistoryDetailBinding;
import com.sl.house_property.databinding.ActivityMyCaragradetailBinding;
import com.sl.house_property.databinding.ActivityMyChargeBinding;
import com.sl.house_property.databinding.ActivityMyFeeBillHistoryBinding;
import com.sl.house_property.databinding.ActivityMyGranteeDetailBinding;
import com.sl.house_property.databinding.ActivityMyGuaranteeHistoryBinding;
import com.sl.house_property.databinding.ActivityMyKeyManagementBinding;
import com.sl.house_property.databinding.ActivityMyMarketShopBinding;
import com.sl.house_property.databinding.ActivityMyPropertyBinding;
import com.sl.house_property.databinding.ActivityMyServiceDetailBinding;
import com.sl.house_property.databinding.ActivityMyServiceHistoryBinding;
import com.sl.house_property.databinding.ActivityMyUserMessageBinding;
import com.sl.house_property.databinding.ActivityMyWalletBinding;
import com.sl.house_property.databinding.ActivityMyshopEditAcitivityBinding;
import com.sl.house_property.databinding.ActivityNewlistBinding;
import com.sl.house_property.databinding.ActivityNewsBinding;
import com.sl.house_property.databinding.ActivityNewsDetailBinding;
import com.sl.house_property.databinding.ActivityOrderBinding;
import com.sl.house_property.databinding.ActivityOrderDetailBinding;
import com.sl.house_property.databinding.ActivityPayBinding;
import com.sl.house_property.databinding.ActivityPayChargeBinding;
import com.sl.house_property.databinding.ActivityQrcodeBinding;
import com.sl.house_property.databinding.ActivityRegisterAgreementBinding;
import com.sl.house_property.databinding.ActivityRegisterBinding;
import com.sl.house_property.databinding.ActivitySettingBinding;
import com.sl.house_property.databinding.ActivitySettleBinding;
import com.sl.house_property.databinding.ActivityUserdlistBinding;
import com.sl.house_property.databinding.BillItemBinding;
import com.sl.house_property.databinding.CararageitemBinding;
import com.sl.house_property.databinding.CargaraItem2Binding;
import com.sl.house_property.databinding.CargaraItemBinding;
import com.sl.house_property.databinding.ConfirmDialogBinding;
import com.sl.house_property.databinding.ConfirmcarmoneyBinding;
import com.sl.house_property.databinding.ConfirmforgaanteeBinding;
import com.sl.house_property.databinding.ConfirmviewDialogBinding;
import com.sl.house_property.databinding.ElectricChargeFeeBinding;
import com.sl.house_property.databinding.F3ItemrightlayoutBinding;
import com.sl.house_property.databinding.FamilynumberpermissionBinding;
import com.sl.house_property.databinding.FamilynumberpermissionnBinding;
import com.sl.house_property.databinding.FeelistitemBinding;
import com.sl.house_property.databinding.FragmentCartBinding;
import com.sl.house_property.databinding.FragmentDiscoveryBinding;
import com.sl.house_property.databinding.FragmentF1recyclerviewVorizationItemBinding;
import com.sl.house_property.databinding.FragmentHistoryRecordBinding;
import com.sl.house_property.databinding.FragmentLikeBinding;
import com.sl.house_property.databinding.FragmentMain1Binding;
import com.sl.house_property.databinding.FragmentMain2Binding;
import com.sl.house_property.databinding.FragmentMain3Binding;
import com.sl.house_property.databinding.FragmentMain4Binding;
import com.sl.house_property.databinding.FragmentMainBinding;
import com.sl.house_property.databinding.FragmentRecyclerviewHorizationItemBinding;
import com.sl.house_property.databinding.FragmentRecyclerviewVorizationItemBinding;
import com.sl.house_property.databinding.GasFeeBinding;
import com.sl.house_property.databinding.ItemAddGoodsBinding;
import com.sl.house_property.databinding.ItemAddressBinding;
import com.sl.house_property.databinding.ItemCartBinding;
import com.sl.house_property.databinding.ItemCartCartBinding;
import com.sl.house_property.databinding.ItemCommentBinding;
import com.sl.house_property.databinding.ItemDiscoveryBinding;
import com.sl.house_property.databinding.ItemOrderBinding;
import com.sl.house_property.databinding.ItemOrderItemBinding;
import com.sl.house_property.databinding.ItemPayHistoryLayoutBinding;
import com.sl.house_property.databinding.ItemRecycler1Binding;
import com.sl.house_property.databinding.ItemSubmitOrderBinding;
import com.sl.house_property.databinding.KeyitemoneBinding;
import com.sl.house_property.databinding.KeyitemtwoBinding;
import com.sl.house_property.databinding.KeymanagementitemBinding;
import com.sl.house_property.databinding.LayoutHistoryRecordBinding;
import com.sl.house_property.databinding.LayoutHistoryRecordtwoBinding;
import com.sl.house_property.databinding.MycaragelistItemBinding;
import com.sl.house_property.databinding.MygranteeItemBinding;
import com.sl.house_property.databinding.MyhousrmessageitemBinding;
import com.sl.house_property.databinding.MyservicehistroyItemBinding;
import com.sl.house_property.databinding.MyshopItemBinding;
import com.sl.house_property.databinding.MyusedlistItemBinding;
import com.sl.house_property.databinding.ParkingFeeBinding;
import com.sl.house_property.databinding.PopwindowLayoutBinding;
import com.sl.house_property.databinding.PopwindowLayoutGenderBinding;
import com.sl.house_property.databinding.PropertyFeeBinding;
import com.sl.house_property.databinding.RadiolistdialogBinding;
import com.sl.house_property.databinding.SimpleLayoutBinding;
import com.sl.house_property.databinding.TabActionbarBinding;
import com.sl.house_property.databinding.UserFragmentItemBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing, because the class declares no instance fields. Any two
   * instances behave the same, and each lookup depends only on its arguments.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a single-root layout. layoutId picks the binding class to build, and the view's tag
   * is then checked against the one string that layout accepts before the constructor runs. The id
   * is tested against a chain of switch statements, and every matching case either returns or
   * throws, so only an id that no case matches reaches the final return null. The view is not
   * touched until a case matches: an unknown id returns null even when view is null, while a known
   * id with a null view fails in getTag with a NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The ids are spread over a series of switch statements instead of one, and this does not
    // change any result, because a case that matches never leaves its block. If two constants in
    // different blocks ever shared a value, the earlier block would win. This first block covers
    // activity_aboutus to activity_adevise, and an id not found here drops straight to the next
    // switch.
    switch(layoutId) {
      // A case label has to be a compile-time constant expression, so this only builds while the
      // com.sl.HouseProperty.R.layout fields are constant ints. With layoutId equal to
      // activity_aboutus, the body below runs and the method ends in either a return or a throw.
      case  com.sl.HouseProperty.R.layout.activity_aboutus: {
      // The tag is read as a plain Object because View.getTag can hold any object. Only a String
      // that equals the expected text passes the test two steps below.
      Object tag = view.getTag();
      // A view with no tag is rejected with a plain RuntimeException before the string comparison.
      // Without this check, the equals call below would still return false for null, and the
      // failure would show up as IllegalArgumentException with "Received: null" instead.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The literal is the receiver of equals, so a tag of any type can be compared without a
      // cast. A non-String tag fails the test, and so does a String such as
      // "layout/activity_aboutus_1" or "layout/activity_add_acar_0"; each lands in the throw.
      // IllegalArgumentException extends RuntimeException, so a caller catching RuntimeException
      // handles both failure kinds alike.
      if (!"layout/activity_aboutus_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      // Reached only once the tag is exactly "layout/activity_aboutus_0". The constructor receives
      // the component and the view as passed, and the new object becomes the result of the whole
      // call, so no later switch is consulted.
      return new ActivityAboutusBinding(bindingComponent, view);
      }
      // With layoutId activity_add_acar, a view tagged "layout/activity_add_acar_0" yields an
      // ActivityAddAcarBinding. The same view passed with layoutId activity_aboutus would throw
      // instead, because each case accepts only its own tag text.
      case  com.sl.HouseProperty.R.layout.activity_add_acar: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_add_acar_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_add_acar is invalid. Received: " + tag);
      }
      return new ActivityAddAcarBinding(bindingComponent, view);
      }
      // The tag is compared with equals, not ==, so a String built at run time with the same
      // characters passes just as the literal itself would.
      case  com.sl.HouseProperty.R.layout.activity_add_address: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_add_address_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      return new ActivityAddAddressBinding(bindingComponent, view);
      }
      // The expected tag is always the layout name wrapped as "layout/" + name + "_0". For the
      // long name activity_add_anew_family_number_permission that gives
      // "layout/activity_add_anew_family_number_permission_0". If this literal and the view's tag
      // differ by even one character, every view of that layout is rejected here.
      case  com.sl.HouseProperty.R.layout.activity_add_anew_family_number_permission: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_add_anew_family_number_permission_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_add_anew_family_number_permission is invalid. Received: " + tag);
      }
      return new ActivityAddAnewFamilyNumberPermissionBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_add_anew_grantee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_add_anew_grantee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_add_anew_grantee is invalid. Received: " + tag);
      }
      return new ActivityAddAnewGranteeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_add_discovery: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_add_discovery_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_add_discovery is invalid. Received: " + tag);
      }
      return new ActivityAddDiscoveryBinding(bindingComponent, view);
      }
      // Names are used exactly as spelled, so the required tag is
      // "layout/activity_addcararage_ittem_0". The comparison is case-sensitive and does no
      // trimming, so surrounding spaces or a capital letter make it fail.
      case  com.sl.HouseProperty.R.layout.activity_addcararage_ittem: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_addcararage_ittem_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_addcararage_ittem is invalid. Received: " + tag);
      }
      return new ActivityAddcararageIttemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_address_list: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_address_list_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      return new ActivityAddressListBinding(bindingComponent, view);
      }
      // Last case of the first block. A layoutId that gets past it without a match continues at
      // the next switch statement instead of returning.
      case  com.sl.HouseProperty.R.layout.activity_adevise: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_adevise_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_adevise is invalid. Received: " + tag);
      }
      return new ActivityAdeviseBinding(bindingComponent, view);
      }
    }
    // Second block, holding activity_car_garage and activity_carrage. For layoutId
    // activity_carrage the first switch matched nothing, so control arrives here, and the case
    // returns an ActivityCarrageBinding when the tag is "layout/activity_carrage_0".
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_car_garage: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_car_garage_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_car_garage is invalid. Received: " + tag);
      }
      return new ActivityCarGarageBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_carrage: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_carrage_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_carrage is invalid. Received: " + tag);
      }
      return new ActivityCarrageBinding(bindingComponent, view);
      }
    }
    // Third block, from activity_code to activity_forget_pwd. A view tagged for one layout but
    // passed with another id fails in the case of the id it was passed with. For example, tag
    // "layout/activity_fee_0" with layoutId activity_code gives a message naming activity_code and
    // showing the tag it received.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_code: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_code_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
      }
      return new ActivityCodeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_commodity: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_commodity_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_commodity is invalid. Received: " + tag);
      }
      return new ActivityCommodityBinding(bindingComponent, view);
      }
      // activity_entranceguard and its two control variants each need their own tag.
      // "layout/activity_entranceguard_0" is rejected by the control1 and control2 cases, so each
      // view must carry the tag of the layout it was inflated from.
      case  com.sl.HouseProperty.R.layout.activity_entranceguard: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_entranceguard_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_entranceguard is invalid. Received: " + tag);
      }
      return new ActivityEntranceguardBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_entranceguard_control1: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_entranceguard_control1_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_entranceguard_control1 is invalid. Received: " + tag);
      }
      return new ActivityEntranceguardControl1Binding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_entranceguard_control2: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_entranceguard_control2_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_entranceguard_control2 is invalid. Received: " + tag);
      }
      return new ActivityEntranceguardControl2Binding(bindingComponent, view);
      }
      // The failure message joins the tag onto the text, which calls the tag's toString. For a
      // String tag that is the text itself, e.g. "Received: layout/activity_pay_0", which shows at
      // once which layout the view really came from.
      case  com.sl.HouseProperty.R.layout.activity_fee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_fee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_fee is invalid. Received: " + tag);
      }
      return new ActivityFeeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_forget_pwd: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_forget_pwd_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      return new ActivityForgetPwdBinding(bindingComponent, view);
      }
    }
    // Fourth block: activity_housekeeping and activity_image_preview_and_delete. An id that
    // reaches this switch has already missed every label in the three blocks above it.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_housekeeping: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_housekeeping_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_housekeeping is invalid. Received: " + tag);
      }
      return new ActivityHousekeepingBinding(bindingComponent, view);
      }
      // The binding constructor runs only after both tag checks pass. A rejected view never gets a
      // binding object built for it, so the throw leaves nothing half-created behind.
      case  com.sl.HouseProperty.R.layout.activity_image_preview_and_delete: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_image_preview_and_delete_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_image_preview_and_delete is invalid. Received: " + tag);
      }
      return new ActivityImagePreviewAndDeleteBinding(bindingComponent, view);
      }
    }
    // Fifth block: activity_like and activity_login. The error messages repeat the layout name, so
    // an exception text such as "The tag for activity_login is invalid" shows which case rejected
    // the view, even though the ids themselves are plain ints.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_like: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_like_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_like is invalid. Received: " + tag);
      }
      return new ActivityLikeBinding(bindingComponent, view);
      }
      // Trace for activity_login: blocks one to four find no label and the fifth matches. The tag
      // "layout/activity_login_0" passes, and an ActivityLoginBinding is returned. With the tag
      // missing, the same path throws "view must have a tag" instead.
      case  com.sl.HouseProperty.R.layout.activity_login: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_login_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      return new ActivityLoginBinding(bindingComponent, view);
      }
    }
    // Sixth block: activity_main_tab and activity_make_error. Cases within one switch can appear
    // in any order, because a switch on an int goes straight to the equal label. Placement only
    // matters across blocks, and only when two labels share a value.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_main_tab: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_main_tab_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
      }
      return new ActivityMainTabBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_make_error: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_make_error_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_make_error is invalid. Received: " + tag);
      }
      return new ActivityMakeErrorBinding(bindingComponent, view);
      }
    }
    // Seventh and largest block, from activity_modify_pswd through activity_pay_charge. A new
    // single-root layout can go in any block or a new one, as long as its case checks the tag and
    // returns its binding. getLayoutId then needs a matching string case so the tag-to-id step
    // works for that layout too.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_modify_pswd: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_modify_pswd_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_modify_pswd is invalid. Received: " + tag);
      }
      return new ActivityModifyPswdBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_authorized_family_history: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_authorized_family_history_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_authorized_family_history is invalid. Received: " + tag);
      }
      return new ActivityMyAuthorizedFamilyHistoryBinding(bindingComponent, view);
      }
      // activity_my_authorized_family_history and activity_my_authorized_family_historyt are
      // separate layouts with separate tags. A view tagged for one but passed with the other's id
      // is rejected, because the trailing t makes the strings unequal.
      case  com.sl.HouseProperty.R.layout.activity_my_authorized_family_historyt: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_authorized_family_historyt_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_authorized_family_historyt is invalid. Received: " + tag);
      }
      return new ActivityMyAuthorizedFamilyHistorytBinding(bindingComponent, view);
      }
      // activity_my_bill_detail and activity_my_bill_history share the "activity_my_bill_" stem.
      // Only the whole string is compared, so the shared start does not let one layout's view pass
      // the other's case.
      case  com.sl.HouseProperty.R.layout.activity_my_bill_detail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_bill_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_bill_detail is invalid. Received: " + tag);
      }
      return new ActivityMyBillDetailBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_bill_history: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_bill_history_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_bill_history is invalid. Received: " + tag);
      }
      return new ActivityMyBillHistoryBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_car_used_history_detail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_car_used_history_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_car_used_history_detail is invalid. Received: " + tag);
      }
      return new ActivityMyCarUsedHistoryDetailBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_caragradetail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_caragradetail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_caragradetail is invalid. Received: " + tag);
      }
      return new ActivityMyCaragradetailBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_charge: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_charge_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_charge is invalid. Received: " + tag);
      }
      return new ActivityMyChargeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_fee_bill_history: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_fee_bill_history_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_fee_bill_history is invalid. Received: " + tag);
      }
      return new ActivityMyFeeBillHistoryBinding(bindingComponent, view);
      }
      // activity_my_grantee_detail here and activity_my_guarantee_history below use different
      // stems, grantee and guarantee. Each tag literal repeats its own stem exactly, and the
      // view's tag must do the same.
      case  com.sl.HouseProperty.R.layout.activity_my_grantee_detail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_grantee_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_grantee_detail is invalid. Received: " + tag);
      }
      return new ActivityMyGranteeDetailBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_guarantee_history: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_guarantee_history_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_guarantee_history is invalid. Received: " + tag);
      }
      return new ActivityMyGuaranteeHistoryBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_key_management: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_key_management_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_key_management is invalid. Received: " + tag);
      }
      return new ActivityMyKeyManagementBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_market_shop: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_market_shop_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_market_shop is invalid. Received: " + tag);
      }
      return new ActivityMyMarketShopBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_property: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_property_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_property is invalid. Received: " + tag);
      }
      return new ActivityMyPropertyBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_service_detail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_service_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_service_detail is invalid. Received: " + tag);
      }
      return new ActivityMyServiceDetailBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_service_history: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_service_history_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_service_history is invalid. Received: " + tag);
      }
      return new ActivityMyServiceHistoryBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_user_message: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_user_message_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_user_message is invalid. Received: " + tag);
      }
      return new ActivityMyUserMessageBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_my_wallet: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_my_wallet_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      return new ActivityMyWalletBinding(bindingComponent, view);
      }
      // The required tag keeps the layout name as it stands,
      // "layout/activity_myshop_edit_acitivity_0". The acitivity part must match character for
      // character, or every view of this layout is rejected.
      case  com.sl.HouseProperty.R.layout.activity_myshop_edit_acitivity: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_myshop_edit_acitivity_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_myshop_edit_acitivity is invalid. Received: " + tag);
      }
      return new ActivityMyshopEditAcitivityBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_newlist: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_newlist_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_newlist is invalid. Received: " + tag);
      }
      return new ActivityNewlistBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_news: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_news_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      return new ActivityNewsBinding(bindingComponent, view);
      }
      // activity_news, activity_news_detail and activity_newlist are three separate cases. A tag
      // "layout/activity_news_0" on a view passed with activity_news_detail's id fails here and is
      // not redirected to the activity_news case.
      case  com.sl.HouseProperty.R.layout.activity_news_detail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_news_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      return new ActivityNewsDetailBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_order: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_order_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      return new ActivityOrderBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_order_detail: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_order_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      return new ActivityOrderDetailBinding(bindingComponent, view);
      }
      // activity_pay and activity_pay_charge are distinct cases. A tag
      // "layout/activity_pay_charge_0" passed with layoutId activity_pay fails the equals test
      // even though it contains activity_pay, because the whole string is compared, not a prefix.
      case  com.sl.HouseProperty.R.layout.activity_pay: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_pay_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      return new ActivityPayBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_pay_charge: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_pay_charge_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_pay_charge is invalid. Received: " + tag);
      }
      return new ActivityPayChargeBinding(bindingComponent, view);
      }
    }
    // Eighth block: activity_qrcode, activity_register and activity_register_agreement. The last
    // two differ only by a suffix, so the exact comparison keeps a register view from being bound
    // with the agreement layout's binding class, and the other way round.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_qrcode: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_qrcode_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      return new ActivityQrcodeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_register: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_register_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      return new ActivityRegisterBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_register_agreement: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_register_agreement_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_register_agreement is invalid. Received: " + tag);
      }
      return new ActivityRegisterAgreementBinding(bindingComponent, view);
      }
    }
    // Ninth block, ending the activity_ layouts with activity_setting, activity_settle and
    // activity_userdlist. The blocks after it hold layouts whose names do not start with
    // activity_, but each case still runs the same two tag checks.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.activity_setting: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_setting_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      return new ActivitySettingBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_settle: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_settle_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_settle is invalid. Received: " + tag);
      }
      return new ActivitySettleBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.activity_userdlist: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_userdlist_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_userdlist is invalid. Received: " + tag);
      }
      return new ActivityUserdlistBinding(bindingComponent, view);
      }
    }
    // Tenth block, from bill_item to confirmview_dialog. Nothing in these cases depends on how or
    // where the layout is used: one view, one tag, one binding, the same as for the activity_
    // layouts.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.bill_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/bill_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for bill_item is invalid. Received: " + tag);
      }
      return new BillItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.cararageitem: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/cararageitem_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for cararageitem is invalid. Received: " + tag);
      }
      return new CararageitemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.cargara_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/cargara_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for cargara_item is invalid. Received: " + tag);
      }
      return new CargaraItemBinding(bindingComponent, view);
      }
      // cargara_item and cargara_item2 need the tags "layout/cargara_item_0" and
      // "layout/cargara_item2_0". The digit sits before the "_0" suffix, so neither tag matches
      // the other case.
      case  com.sl.HouseProperty.R.layout.cargara_item2: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/cargara_item2_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for cargara_item2 is invalid. Received: " + tag);
      }
      return new CargaraItem2Binding(bindingComponent, view);
      }
      // confirm_dialog and confirmview_dialog, further down this block, expect
      // "layout/confirm_dialog_0" and "layout/confirmview_dialog_0". Neither string is a prefix of
      // the other, so there is no way for one case to accept the other's view.
      case  com.sl.HouseProperty.R.layout.confirm_dialog: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/confirm_dialog_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
      }
      return new ConfirmDialogBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.confirmcarmoney: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/confirmcarmoney_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for confirmcarmoney is invalid. Received: " + tag);
      }
      return new ConfirmcarmoneyBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.confirmforgaantee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/confirmforgaantee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for confirmforgaantee is invalid. Received: " + tag);
      }
      return new ConfirmforgaanteeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.confirmview_dialog: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/confirmview_dialog_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for confirmview_dialog is invalid. Received: " + tag);
      }
      return new ConfirmviewDialogBinding(bindingComponent, view);
      }
    }
    // Eleventh block, from electric_charge_fee through feelistitem. Like every block, it is
    // skipped entirely when layoutId matches none of its labels.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.electric_charge_fee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/electric_charge_fee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for electric_charge_fee is invalid. Received: " + tag);
      }
      return new ElectricChargeFeeBinding(bindingComponent, view);
      }
      // The f3 part of the name is kept as it stands in both the label and the literal, giving
      // "layout/f3_itemrightlayout_0" as the only accepted tag.
      case  com.sl.HouseProperty.R.layout.f3_itemrightlayout: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/f3_itemrightlayout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for f3_itemrightlayout is invalid. Received: " + tag);
      }
      return new F3ItemrightlayoutBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.familynumberpermission: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/familynumberpermission_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for familynumberpermission is invalid. Received: " + tag);
      }
      return new FamilynumberpermissionBinding(bindingComponent, view);
      }
      // familynumberpermission and familynumberpermissionn differ by one trailing letter. Their
      // tags, "layout/familynumberpermission_0" and "layout/familynumberpermissionn_0", are
      // compared in full, so each view must carry the one for its own layout.
      case  com.sl.HouseProperty.R.layout.familynumberpermissionn: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/familynumberpermissionn_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for familynumberpermissionn is invalid. Received: " + tag);
      }
      return new FamilynumberpermissionnBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.feelistitem: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/feelistitem_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for feelistitem is invalid. Received: " + tag);
      }
      return new FeelistitemBinding(bindingComponent, view);
      }
    }
    // Twelfth block, fragment_cart through fragment_main4. fragment_main and fragment_main1 to
    // fragment_main4 are five separate cases. A view tagged "layout/fragment_main_0" but passed
    // with layoutId fragment_main2 throws; it does not fall back to the fragment_main binding.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.fragment_cart: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_cart_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      return new FragmentCartBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_discovery: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_discovery_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      return new FragmentDiscoveryBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_f1recyclerview_vorization_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_f1recyclerview_vorization_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_f1recyclerview_vorization_item is invalid. Received: " + tag);
      }
      return new FragmentF1recyclerviewVorizationItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_history_record: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_history_record_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_history_record is invalid. Received: " + tag);
      }
      return new FragmentHistoryRecordBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_like: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_like_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
      }
      return new FragmentLikeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_main: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_main_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      return new FragmentMainBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_main1: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_main1_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_main1 is invalid. Received: " + tag);
      }
      return new FragmentMain1Binding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_main2: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_main2_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
      }
      return new FragmentMain2Binding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_main3: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_main3_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_main3 is invalid. Received: " + tag);
      }
      return new FragmentMain3Binding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.fragment_main4: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_main4_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_main4 is invalid. Received: " + tag);
      }
      return new FragmentMain4Binding(bindingComponent, view);
      }
    }
    // Thirteenth block: the two recyclerview item layouts and gas_fee. "horization" and
    // "vorization" appear in both the case labels and the tag literals, and the tag on the view
    // must match them exactly.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.fragment_recyclerview_horization_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_recyclerview_horization_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_recyclerview_horization_item is invalid. Received: " + tag);
      }
      return new FragmentRecyclerviewHorizationItemBinding(bindingComponent, view);
      }
      // fragment_recyclerview_vorization_item differs from
      // fragment_f1recyclerview_vorization_item, handled earlier, only by the f1 part. Each has
      // its own case and its own tag string.
      case  com.sl.HouseProperty.R.layout.fragment_recyclerview_vorization_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_recyclerview_vorization_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_recyclerview_vorization_item is invalid. Received: " + tag);
      }
      return new FragmentRecyclerviewVorizationItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.gas_fee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/gas_fee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for gas_fee is invalid. Received: " + tag);
      }
      return new GasFeeBinding(bindingComponent, view);
      }
    }
    // Fourteenth block: item_add_goods, item_address, item_cart and item_cart_cart. The tag
    // "layout/item_cart_cart_0" differs from "layout/item_cart_0", so an item_cart view passed
    // with item_cart_cart's id is rejected.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.item_add_goods: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_add_goods_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_add_goods is invalid. Received: " + tag);
      }
      return new ItemAddGoodsBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_address: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_address_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      return new ItemAddressBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_cart: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_cart_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      return new ItemCartBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_cart_cart: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_cart_cart_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_cart_cart is invalid. Received: " + tag);
      }
      return new ItemCartCartBinding(bindingComponent, view);
      }
    }
    // Fifteenth block: item_order, item_order_item and item_pay_history_layout. The other item_
    // layouts sit in the last block instead. This does no harm, because the blocks are searched in
    // sequence and any block can hold any id.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.item_order: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_order_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      return new ItemOrderBinding(bindingComponent, view);
      }
      // item_order_item expects "layout/item_order_item_0". A view tagged "layout/item_order_0"
      // passed with this id fails here, because the two tags are different strings.
      case  com.sl.HouseProperty.R.layout.item_order_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_order_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_order_item is invalid. Received: " + tag);
      }
      return new ItemOrderItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_pay_history_layout: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_pay_history_layout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_pay_history_layout is invalid. Received: " + tag);
      }
      return new ItemPayHistoryLayoutBinding(bindingComponent, view);
      }
    }
    // Sixteenth block, keyitemone through layout_history_recordtwo. Every tag in this method ends
    // in "_0". A view whose tag ends in any other suffix is rejected by its case and never matched
    // to a different layout.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.keyitemone: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/keyitemone_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for keyitemone is invalid. Received: " + tag);
      }
      return new KeyitemoneBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.keyitemtwo: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/keyitemtwo_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for keyitemtwo is invalid. Received: " + tag);
      }
      return new KeyitemtwoBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.keymanagementitem: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/keymanagementitem_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for keymanagementitem is invalid. Received: " + tag);
      }
      return new KeymanagementitemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.layout_history_record: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/layout_history_record_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_history_record is invalid. Received: " + tag);
      }
      return new LayoutHistoryRecordBinding(bindingComponent, view);
      }
      // layout_history_recordtwo and layout_history_record, just above, are separate layouts. The
      // "two" ending is part of both the label and the tag, so each case accepts only its own
      // views.
      case  com.sl.HouseProperty.R.layout.layout_history_recordtwo: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/layout_history_recordtwo_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for layout_history_recordtwo is invalid. Received: " + tag);
      }
      return new LayoutHistoryRecordtwoBinding(bindingComponent, view);
      }
    }
    // Seventeenth block, mycaragelist_item through myusedlist_item. An id reaching this point has
    // already missed sixteen switch statements, and each miss is just one failed jump.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.mycaragelist_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/mycaragelist_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for mycaragelist_item is invalid. Received: " + tag);
      }
      return new MycaragelistItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.mygrantee_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/mygrantee_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for mygrantee_item is invalid. Received: " + tag);
      }
      return new MygranteeItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.myhousrmessageitem: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/myhousrmessageitem_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for myhousrmessageitem is invalid. Received: " + tag);
      }
      return new MyhousrmessageitemBinding(bindingComponent, view);
      }
      // The tag keeps the name as it stands, "layout/myservicehistroy_item_0". The histroy
      // spelling must appear the same way on the view.
      case  com.sl.HouseProperty.R.layout.myservicehistroy_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/myservicehistroy_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for myservicehistroy_item is invalid. Received: " + tag);
      }
      return new MyservicehistroyItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.myshop_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/myshop_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for myshop_item is invalid. Received: " + tag);
      }
      return new MyshopItemBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.myusedlist_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/myusedlist_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for myusedlist_item is invalid. Received: " + tag);
      }
      return new MyusedlistItemBinding(bindingComponent, view);
      }
    }
    // Eighteenth block: popwindow_layout, popwindow_layout_gender and property_fee.
    // popwindow_layout's tag "layout/popwindow_layout_0" is not accepted by the gender case, and
    // the gender tag is not accepted by popwindow_layout.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.popwindow_layout: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/popwindow_layout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for popwindow_layout is invalid. Received: " + tag);
      }
      return new PopwindowLayoutBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.popwindow_layout_gender: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/popwindow_layout_gender_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for popwindow_layout_gender is invalid. Received: " + tag);
      }
      return new PopwindowLayoutGenderBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.property_fee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/property_fee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for property_fee is invalid. Received: " + tag);
      }
      return new PropertyFeeBinding(bindingComponent, view);
      }
    }
    // Last block, holding the remaining item_ layouts plus parking_fee, radiolistdialog,
    // simple_layout, tab_actionbar and user_fragment_item. An id that misses here has missed every
    // case in the method.
    switch(layoutId) {
      case  com.sl.HouseProperty.R.layout.item_comment: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_comment_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      return new ItemCommentBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_discovery: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_discovery_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_discovery is invalid. Received: " + tag);
      }
      return new ItemDiscoveryBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_recycler1: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_recycler1_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_recycler1 is invalid. Received: " + tag);
      }
      return new ItemRecycler1Binding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.item_submit_order: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/item_submit_order_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for item_submit_order is invalid. Received: " + tag);
      }
      return new ItemSubmitOrderBinding(bindingComponent, view);
      }
      // parking_fee sits apart from the other fee layouts, gas_fee, electric_charge_fee and
      // property_fee, which are in earlier blocks. Block placement has no effect on which id a
      // case matches.
      case  com.sl.HouseProperty.R.layout.parking_fee: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/parking_fee_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for parking_fee is invalid. Received: " + tag);
      }
      return new ParkingFeeBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.radiolistdialog: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/radiolistdialog_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for radiolistdialog is invalid. Received: " + tag);
      }
      return new RadiolistdialogBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.simple_layout: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/simple_layout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for simple_layout is invalid. Received: " + tag);
      }
      return new SimpleLayoutBinding(bindingComponent, view);
      }
      case  com.sl.HouseProperty.R.layout.tab_actionbar: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/tab_actionbar_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for tab_actionbar is invalid. Received: " + tag);
      }
      return new TabActionbarBinding(bindingComponent, view);
      }
      // Final case of the method. If its tag check passes, the UserFragmentItemBinding returned
      // here is the last binding this method can produce.
      case  com.sl.HouseProperty.R.layout.user_fragment_item: {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/user_fragment_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for user_fragment_item is invalid. Received: " + tag);
      }
      return new UserFragmentItemBinding(bindingComponent, view);
      }
    }
    // Reached only when layoutId matched no label in any block, for example 0 or the id of a
    // layout that is not listed. No tag check or exception happens on this path, so the view may
    // be anything, including null.
    return null;
  }

  /**
   * Overload for layouts given as several root views. It never looks at views or layoutId and
   * returns null for every input, including the ids the single-view method accepts. A caller
   * passing activity_login's id here with an array gets null, not an ActivityLoginBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The array may be null or empty with no effect, since it is never read.
    return null;
  }

  /**
   * Turns a tag string back into the layout id whose getDataBinder case accepts that same tag. For
   * example, "layout/activity_login_0" returns activity_login, and passing that id with the tagged
   * view to getDataBinder yields an ActivityLoginBinding. The two methods agree only while both
   * lists are edited together.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the switch. This matters because a switch on a null String
    // throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A String switch picks its case by the string's hashCode and then equals on the whole value,
    // so the order of these cases has no effect on the result. Matching is exact and
    // case-sensitive: "layout/Activity_login_0", or "activity_login" without the prefix and
    // suffix, returns 0.
    switch(tag) {
      // Each case returns the id whose getDataBinder case expects this same string. Here
      // "layout/activity_commodity_0" gives activity_commodity, and getDataBinder accepts a view
      // with that tag only when passed this id.
      case "layout/activity_commodity_0": {
        return  com.sl.HouseProperty.R.layout.activity_commodity;
      }
      case "layout/activity_forget_pwd_0": {
        return  com.sl.HouseProperty.R.layout.activity_forget_pwd;
      }
      case "layout/popwindow_layout_0": {
        return  com.sl.HouseProperty.R.layout.popwindow_layout;
      }
      case "layout/activity_add_address_0": {
        return  com.sl.HouseProperty.R.layout.activity_add_address;
      }
      case "layout/activity_my_service_detail_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_service_detail;
      }
      // Case order here has nothing to do with block order in getDataBinder. item_comment sits
      // near the top here but in the last block there, with no effect on either method.
      case "layout/item_comment_0": {
        return  com.sl.HouseProperty.R.layout.item_comment;
      }
      case "layout/mygrantee_item_0": {
        return  com.sl.HouseProperty.R.layout.mygrantee_item;
      }
      case "layout/activity_my_grantee_detail_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_grantee_detail;
      }
      case "layout/activity_my_authorized_family_history_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_authorized_family_history;
      }
      case "layout/activity_addcararage_ittem_0": {
        return  com.sl.HouseProperty.R.layout.activity_addcararage_ittem;
      }
      case "layout/item_pay_history_layout_0": {
        return  com.sl.HouseProperty.R.layout.item_pay_history_layout;
      }
      case "layout/activity_order_0": {
        return  com.sl.HouseProperty.R.layout.activity_order;
      }
      case "layout/item_cart_0": {
        return  com.sl.HouseProperty.R.layout.item_cart;
      }
      // "layout/fragment_recyclerview_vorization_item_0" and
      // "layout/fragment_f1recyclerview_vorization_item_0", further down, are different strings.
      // Each returns its own layout id.
      case "layout/fragment_recyclerview_vorization_item_0": {
        return  com.sl.HouseProperty.R.layout.fragment_recyclerview_vorization_item;
      }
      case "layout/item_recycler1_0": {
        return  com.sl.HouseProperty.R.layout.item_recycler1;
      }
      case "layout/activity_fee_0": {
        return  com.sl.HouseProperty.R.layout.activity_fee;
      }
      case "layout/activity_pay_0": {
        return  com.sl.HouseProperty.R.layout.activity_pay;
      }
      case "layout/mycaragelist_item_0": {
        return  com.sl.HouseProperty.R.layout.mycaragelist_item;
      }
      case "layout/item_add_goods_0": {
        return  com.sl.HouseProperty.R.layout.item_add_goods;
      }
      case "layout/gas_fee_0": {
        return  com.sl.HouseProperty.R.layout.gas_fee;
      }
      case "layout/activity_car_garage_0": {
        return  com.sl.HouseProperty.R.layout.activity_car_garage;
      }
      case "layout/activity_setting_0": {
        return  com.sl.HouseProperty.R.layout.activity_setting;
      }
      case "layout/activity_my_fee_bill_history_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_fee_bill_history;
      }
      case "layout/keymanagementitem_0": {
        return  com.sl.HouseProperty.R.layout.keymanagementitem;
      }
      case "layout/fragment_cart_0": {
        return  com.sl.HouseProperty.R.layout.fragment_cart;
      }
      case "layout/bill_item_0": {
        return  com.sl.HouseProperty.R.layout.bill_item;
      }
      case "layout/activity_my_service_history_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_service_history;
      }
      case "layout/property_fee_0": {
        return  com.sl.HouseProperty.R.layout.property_fee;
      }
      case "layout/layout_history_recordtwo_0": {
        return  com.sl.HouseProperty.R.layout.layout_history_recordtwo;
      }
      case "layout/activity_adevise_0": {
        return  com.sl.HouseProperty.R.layout.activity_adevise;
      }
      case "layout/fragment_like_0": {
        return  com.sl.HouseProperty.R.layout.fragment_like;
      }
      // The plain "layout/fragment_main_0" maps only to fragment_main. The numbered variants below
      // have their own strings, and no prefix matching links them.
      case "layout/fragment_main_0": {
        return  com.sl.HouseProperty.R.layout.fragment_main;
      }
      case "layout/item_order_0": {
        return  com.sl.HouseProperty.R.layout.item_order;
      }
      case "layout/activity_add_anew_family_number_permission_0": {
        return  com.sl.HouseProperty.R.layout.activity_add_anew_family_number_permission;
      }
      case "layout/tab_actionbar_0": {
        return  com.sl.HouseProperty.R.layout.tab_actionbar;
      }
      case "layout/simple_layout_0": {
        return  com.sl.HouseProperty.R.layout.simple_layout;
      }
      case "layout/activity_my_caragradetail_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_caragradetail;
      }
      case "layout/activity_add_discovery_0": {
        return  com.sl.HouseProperty.R.layout.activity_add_discovery;
      }
      case "layout/activity_my_bill_history_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_bill_history;
      }
      case "layout/myservicehistroy_item_0": {
        return  com.sl.HouseProperty.R.layout.myservicehistroy_item;
      }
      case "layout/item_cart_cart_0": {
        return  com.sl.HouseProperty.R.layout.item_cart_cart;
      }
      case "layout/feelistitem_0": {
        return  com.sl.HouseProperty.R.layout.feelistitem;
      }
      case "layout/activity_add_anew_grantee_0": {
        return  com.sl.HouseProperty.R.layout.activity_add_anew_grantee;
      }
      case "layout/parking_fee_0": {
        return  com.sl.HouseProperty.R.layout.parking_fee;
      }
      case "layout/activity_news_detail_0": {
        return  com.sl.HouseProperty.R.layout.activity_news_detail;
      }
      case "layout/fragment_main1_0": {
        return  com.sl.HouseProperty.R.layout.fragment_main1;
      }
      case "layout/fragment_main2_0": {
        return  com.sl.HouseProperty.R.layout.fragment_main2;
      }
      case "layout/fragment_main3_0": {
        return  com.sl.HouseProperty.R.layout.fragment_main3;
      }
      case "layout/fragment_main4_0": {
        return  com.sl.HouseProperty.R.layout.fragment_main4;
      }
      case "layout/activity_qrcode_0": {
        return  com.sl.HouseProperty.R.layout.activity_qrcode;
      }
      case "layout/electric_charge_fee_0": {
        return  com.sl.HouseProperty.R.layout.electric_charge_fee;
      }
      // The trailing t separates this tag from "layout/activity_my_authorized_family_history_0"
      // above. Each returns a different layout id.
      case "layout/activity_my_authorized_family_historyt_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_authorized_family_historyt;
      }
      case "layout/activity_login_0": {
        return  com.sl.HouseProperty.R.layout.activity_login;
      }
      case "layout/activity_housekeeping_0": {
        return  com.sl.HouseProperty.R.layout.activity_housekeeping;
      }
      case "layout/item_submit_order_0": {
        return  com.sl.HouseProperty.R.layout.item_submit_order;
      }
      case "layout/activity_modify_pswd_0": {
        return  com.sl.HouseProperty.R.layout.activity_modify_pswd;
      }
      case "layout/fragment_discovery_0": {
        return  com.sl.HouseProperty.R.layout.fragment_discovery;
      }
      case "layout/activity_userdlist_0": {
        return  com.sl.HouseProperty.R.layout.activity_userdlist;
      }
      case "layout/activity_my_wallet_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_wallet;
      }
      case "layout/user_fragment_item_0": {
        return  com.sl.HouseProperty.R.layout.user_fragment_item;
      }
      case "layout/activity_aboutus_0": {
        return  com.sl.HouseProperty.R.layout.activity_aboutus;
      }
      case "layout/activity_register_agreement_0": {
        return  com.sl.HouseProperty.R.layout.activity_register_agreement;
      }
      case "layout/cararageitem_0": {
        return  com.sl.HouseProperty.R.layout.cararageitem;
      }
      case "layout/activity_code_0": {
        return  com.sl.HouseProperty.R.layout.activity_code;
      }
      case "layout/cargara_item2_0": {
        return  com.sl.HouseProperty.R.layout.cargara_item2;
      }
      case "layout/confirmcarmoney_0": {
        return  com.sl.HouseProperty.R.layout.confirmcarmoney;
      }
      case "layout/activity_entranceguard_control1_0": {
        return  com.sl.HouseProperty.R.layout.activity_entranceguard_control1;
      }
      case "layout/activity_entranceguard_control2_0": {
        return  com.sl.HouseProperty.R.layout.activity_entranceguard_control2;
      }
      case "layout/activity_main_tab_0": {
        return  com.sl.HouseProperty.R.layout.activity_main_tab;
      }
      // "layout/activity_like_0" and "layout/fragment_like_0" both contain like but return
      // different ids. Only the full string decides the case.
      case "layout/activity_like_0": {
        return  com.sl.HouseProperty.R.layout.activity_like;
      }
      case "layout/activity_my_bill_detail_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_bill_detail;
      }
      case "layout/item_address_0": {
        return  com.sl.HouseProperty.R.layout.item_address;
      }
      case "layout/activity_news_0": {
        return  com.sl.HouseProperty.R.layout.activity_news;
      }
      case "layout/activity_my_key_management_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_key_management;
      }
      case "layout/activity_settle_0": {
        return  com.sl.HouseProperty.R.layout.activity_settle;
      }
      case "layout/item_discovery_0": {
        return  com.sl.HouseProperty.R.layout.item_discovery;
      }
      case "layout/fragment_recyclerview_horization_item_0": {
        return  com.sl.HouseProperty.R.layout.fragment_recyclerview_horization_item;
      }
      case "layout/fragment_f1recyclerview_vorization_item_0": {
        return  com.sl.HouseProperty.R.layout.fragment_f1recyclerview_vorization_item;
      }
      case "layout/activity_my_guarantee_history_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_guarantee_history;
      }
      case "layout/fragment_history_record_0": {
        return  com.sl.HouseProperty.R.layout.fragment_history_record;
      }
      case "layout/myshop_item_0": {
        return  com.sl.HouseProperty.R.layout.myshop_item;
      }
      case "layout/item_order_item_0": {
        return  com.sl.HouseProperty.R.layout.item_order_item;
      }
      case "layout/confirmview_dialog_0": {
        return  com.sl.HouseProperty.R.layout.confirmview_dialog;
      }
      case "layout/activity_my_charge_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_charge;
      }
      case "layout/confirm_dialog_0": {
        return  com.sl.HouseProperty.R.layout.confirm_dialog;
      }
      case "layout/layout_history_record_0": {
        return  com.sl.HouseProperty.R.layout.layout_history_record;
      }
      case "layout/myusedlist_item_0": {
        return  com.sl.HouseProperty.R.layout.myusedlist_item;
      }
      case "layout/activity_add_acar_0": {
        return  com.sl.HouseProperty.R.layout.activity_add_acar;
      }
      case "layout/popwindow_layout_gender_0": {
        return  com.sl.HouseProperty.R.layout.popwindow_layout_gender;
      }
      case "layout/myhousrmessageitem_0": {
        return  com.sl.HouseProperty.R.layout.myhousrmessageitem;
      }
      // The doubled n at the end makes this a different key from
      // "layout/familynumberpermission_0", which is the last case in the switch.
      case "layout/familynumberpermissionn_0": {
        return  com.sl.HouseProperty.R.layout.familynumberpermissionn;
      }
      case "layout/keyitemone_0": {
        return  com.sl.HouseProperty.R.layout.keyitemone;
      }
      case "layout/keyitemtwo_0": {
        return  com.sl.HouseProperty.R.layout.keyitemtwo;
      }
      case "layout/f3_itemrightlayout_0": {
        return  com.sl.HouseProperty.R.layout.f3_itemrightlayout;
      }
      case "layout/activity_make_error_0": {
        return  com.sl.HouseProperty.R.layout.activity_make_error;
      }
      case "layout/activity_newlist_0": {
        return  com.sl.HouseProperty.R.layout.activity_newlist;
      }
      case "layout/activity_my_car_used_history_detail_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_car_used_history_detail;
      }
      case "layout/radiolistdialog_0": {
        return  com.sl.HouseProperty.R.layout.radiolistdialog;
      }
      case "layout/activity_order_detail_0": {
        return  com.sl.HouseProperty.R.layout.activity_order_detail;
      }
      case "layout/activity_carrage_0": {
        return  com.sl.HouseProperty.R.layout.activity_carrage;
      }
      case "layout/activity_my_market_shop_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_market_shop;
      }
      case "layout/activity_my_property_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_property;
      }
      case "layout/confirmforgaantee_0": {
        return  com.sl.HouseProperty.R.layout.confirmforgaantee;
      }
      case "layout/activity_myshop_edit_acitivity_0": {
        return  com.sl.HouseProperty.R.layout.activity_myshop_edit_acitivity;
      }
      // "layout/activity_pay_charge_0" returns activity_pay_charge, not activity_pay. The earlier
      // "layout/activity_pay_0" case does not match it, because equals needs the whole string.
      case "layout/activity_pay_charge_0": {
        return  com.sl.HouseProperty.R.layout.activity_pay_charge;
      }
      case "layout/activity_entranceguard_0": {
        return  com.sl.HouseProperty.R.layout.activity_entranceguard;
      }
      case "layout/cargara_item_0": {
        return  com.sl.HouseProperty.R.layout.cargara_item;
      }
      case "layout/activity_my_user_message_0": {
        return  com.sl.HouseProperty.R.layout.activity_my_user_message;
      }
      case "layout/activity_image_preview_and_delete_0": {
        return  com.sl.HouseProperty.R.layout.activity_image_preview_and_delete;
      }
      case "layout/activity_register_0": {
        return  com.sl.HouseProperty.R.layout.activity_register;
      }
      case "layout/activity_address_list_0": {
        return  com.sl.HouseProperty.R.layout.activity_address_list;
      }
      // Last case. Any string that none of the cases equals leaves the switch and reaches the
      // return below.
      case "layout/familynumberpermission_0": {
        return  com.sl.HouseProperty.R.layout.familynumberpermission;
      }
    }
    // Any tag not among the strings above, such as "layout/activity_login_1", ends here with 0.
    // Since 0 is also the result for a null tag, the return value cannot tell a missing tag apart
    // from an unknown one.
    return 0;
  }

  /**
   * Looks an int up in the sorted sKeys table, using the id directly as the array index. So 0
   * gives "_all", 1 gives "address" and 2 gives "advert_carousel". Out-of-range ids give null
   * instead of throwing.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Negative ids, and ids at or past the array length, return null; without this guard the array
    // access would throw ArrayIndexOutOfBoundsException. The check uses sKeys.length rather than a
    // fixed count, so adding or removing names moves the upper limit with them.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Within range, the result is the stored name itself. For the last valid index, sKeys.length -
    // 1, that is "wy_id".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Private static nested holder for the table. The language initialises it on the first access to
   * sKeys, and within this class the only such access is in convertBrIdToString, so the array is
   * built on that method's first call.
   */
  private static class InnerBrLookup {
    /**
     * Names are kept in ascending code-point order. "_all" is at index 0 because '_' sorts before
     * lowercase letters, while uppercase sorts before '_', so "imageUri" comes before "imageday"
     * and "timeString" before "time_span". "string10" to "string14" sit between "string1" and
     * "string2". Inserting a name moves every later name up one index, so the id that returns a
     * given name changes with it. The array is not final, but no code in this class writes to it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"address"
      ,"advert_carousel"
      ,"advert_img"
      ,"advert_source"
      ,"advert_type"
      ,"advertorial_content_id"
      ,"advertorial_list"
      ,"advertorial_picture"
      ,"advertorial_picture_array"
      ,"advertorial_title"
      ,"advertorial_url"
      ,"age"
      ,"area"
      ,"avatar"
      ,"bill_amount"
      ,"bill_number"
      ,"bill_status"
      ,"bill_type"
      ,"bill_type_name"
      ,"birthday"
      ,"car_id"
      ,"cas_user_bill_id"
      ,"city_id"
      ,"clickListenerday"
      ,"clickListenernote"
      ,"content_name"
      ,"ctime"
      ,"date"
      ,"detail"
      ,"end_time"
      ,"f_id"
      ,"fee"
      ,"fee_id"
      ,"finishlister"
      ,"garage_id"
      ,"garage_order_status"
      ,"garage_renew_status"
      ,"garage_sn"
      ,"gender"
      ,"home"
      ,"home_id"
      ,"home_name"
      ,"id"
      ,"idcard"
      ,"imageUri"
      ,"imageday"
      ,"imagenote"
      ,"imagetResource"
      ,"index"
      ,"into_time"
      ,"is_del"
      ,"is_fingerpint"
      ,"last_login_time"
      ,"longitude"
      ,"member_name"
      ,"message_id"
      ,"message_list"
      ,"message_picture"
      ,"message_title"
      ,"message_url"
      ,"money"
      ,"mtime"
      ,"myclazz"
      ,"myd"
      ,"myentity"
      ,"name"
      ,"nickname"
      ,"number_plate"
      ,"number_plate_all"
      ,"order_sn"
      ,"owner_id"
      ,"payment_amount_explain"
      ,"payment_id"
      ,"payment_name"
      ,"phone"
      ,"pid"
      ,"plate_first"
      ,"pre_leave_time"
      ,"property_costs"
      ,"province_id"
      ,"region_id"
      ,"renew_fee"
      ,"rent_id"
      ,"rent_log_id"
      ,"repaie_name"
      ,"repair_amount"
      ,"repair_describe"
      ,"repair_img"
      ,"repair_img_array"
      ,"repair_money"
      ,"repair_number"
      ,"repair_state"
      ,"repair_type"
      ,"repair_type_name"
      ,"repair_user_name"
      ,"repair_user_phone"
      ,"rightString"
      ,"serve_address"
      ,"serve_category_icon"
      ,"serve_category_id"
      ,"serve_category_name"
      ,"serve_content_id"
      ,"serve_content_introduce"
      ,"serve_content_name"
      ,"serve_content_price"
      ,"serve_hint"
      ,"serve_order_money"
      ,"serve_order_note"
      ,"serve_order_number"
      ,"serve_order_status_name"
      ,"serve_pic"
      ,"serve_repair_id"
      ,"serve_start_time"
      ,"serve_user_name"
      ,"serve_user_phone"
      ,"start_time"
      ,"status"
      ,"string1"
      ,"string10"
      ,"string11"
      ,"string12"
      ,"string13"
      ,"string14"
      ,"string2"
      ,"string3"
      ,"string4"
      ,"string5"
      ,"string6"
      ,"string7"
      ,"string8"
      ,"string9"
      ,"task_payment_bill"
      ,"timeString"
      ,"time_span"
      ,"titile"
      ,"total_amount"
      ,"true_amount"
      ,"true_leave_time"
      ,"type"
      ,"user_group_id"
      ,"user_home_id"
      ,"userid"
      ,"username"
      ,"wallet"
      ,"week"
      ,"wy_id"
    };
  }
}
