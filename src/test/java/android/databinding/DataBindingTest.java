/*
 * Robolectric checks on the generated data binding: each layout the mapper knows inflates to the
 * binding class named after it, and later changes to a bound entity reach its views.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.house_property.databinding.CargaraItemBinding;
import com.sl.house_property.databinding.FamilynumberpermissionBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import entity.GarageEntity;
import entity.SimpleEntity;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBindingClass() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        // Layout names come from the com.sl.HouseProperty R class, and each is looked up in the
        // mapper by its layout/<name>_0 tag.
        for (Field field : com.sl.HouseProperty.R.layout.class.getFields()) {
            String name = field.getName();
            // A zero id marks a layout the mapper has no binding for, so it is skipped and not
            // counted.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            StringBuilder expected = new StringBuilder();
            // Each underscore-separated part is capitalized, so cargara_item is expected as
            // CargaraItemBinding.
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
            assertEquals(name, expected + "Binding", binding.getClass().getSimpleName());
            count++;
        }
        // Pins the number of data-bound layouts; adding or removing one must change this count.
        assertEquals(112, count);
    }

    @Test
    public void aChangedEntityIsShownAgain() {
        CargaraItemBinding binding = DataBindingUtil.inflate(inflater, com.sl.house_property.R.layout.cargara_item, null, false);
        GarageEntity garage = new GarageEntity();
        garage.setGarage_sn("A-101");
        binding.setMyentity(garage);
        TextView shown = (TextView) binding.cagitem.getChildAt(0);
        assertEquals("A-101", shown.getText().toString());
        // Checked straight after the setter with no rebinding call, so the entity's change
        // notification is what updates the text.
        garage.setGarage_sn("B-202");
        assertEquals("B-202", shown.getText().toString());
        FamilynumberpermissionBinding family = DataBindingUtil.inflate(inflater, com.sl.house_property.R.layout.familynumberpermission, null, false);
        SimpleEntity member = new SimpleEntity();
        family.setMyentity(member);
        // Set after the entity is bound, so only its change notification can carry the value into
        // the view.
        member.setString14("户主");
        assertEquals("户主", ((TextView) ((ViewGroup) family.getRoot()).getChildAt(0)).getText().toString());
    }
}
