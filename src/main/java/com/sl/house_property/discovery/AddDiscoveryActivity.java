/*
 * Lets the user write either a talk post or a goods listing, chosen by the "type" extra, with up
 * to nine picked images. A goods listing also has one or more property rows, each with a property,
 * a price and a stock. Picked images are read into memory, stored Base64-encoded in pictures and
 * previewed before the add-picture view. Property rows are inflated bindings collected in
 * properties. submit checks the text and every row, then posts everything in one map to the
 * Goods/AddGoods endpoint, and on status 0 finishes with result 200.
 */
package com.sl.house_property.discovery;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityAddDiscoveryBinding;
import com.sl.house_property.databinding.ItemAddGoodsBinding;

import entity.RegisterUser;

import http.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * 发布说说或商品：集市页 CreateTypeSelectDialog 选择后以 "type"（0 说说，1 商品）启动，发布成功后以 200 返回
 */
public class AddDiscoveryActivity extends BaseActivity<ActivityAddDiscoveryBinding> {
    /**
     * Request code that onActivityResult matches to recognise the image picker's reply.
     */
    private static final int PICK_PICTURE = 1;
    /**
     * Upper bound compared with pictures.size() before the picker opens, so a tenth pick is
     * refused with a toast.
     */
    private static final int MAX_PICTURES = 9;
    /**
     * 0 for a talk post, 1 for goods; it is sent to the server as type + 1.
     */
    private int type;
    /**
     * One binding per property row, in on-screen order; submit reads the row values from these
     * bindings rather than walking the layout.
     */
    private final List<ItemAddGoodsBinding> properties = new ArrayList<>();
    /**
     * Base64 strings of the picked images, in pick order, later joined with commas into the pics
     * field.
     */
    private final List<String> pictures = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_discovery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, so the screen then behaves as a talk post.
        type = getIntent().getIntExtra("type", 0);
        // The title bar's back action closes the screen, and its right-hand text action sends the
        // post.
        setAbr(getString(type == 1 ? R.string.add_discovery_goods : R.string.add_discovery_talk), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        }, getString(R.string.add_discovery_send));
        // Goods mode shows the title and goods section and starts with one empty row; rows are
        // only ever added, so a goods submission always carries at least one row.
        if (type == 1) {
            mDataBinding.etTitle.setVisibility(View.VISIBLE);
            mDataBinding.llGoods.setVisibility(View.VISIBLE);
            addProperty();
        }
        mDataBinding.tvAddProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProperty();
            }
        });
        mDataBinding.tvAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before the picker is launched, not when the image comes
                // back.
                if (pictures.size() >= MAX_PICTURES) {
                    setToast(getString(R.string.add_discovery_pic_max));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PICTURE);
            }
        });
    }

    private void addProperty() {
        // Passing true attaches the row to llProperty at once; the returned binding is kept so its
        // fields can be read at submit time.
        ItemAddGoodsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_add_goods, mDataBinding.llProperty, true);
        properties.add(binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and replies without a content URI.
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] bytes;
        // Reads the whole image into memory through the content resolver, and try-with-resources
        // closes the stream. An I/O or runtime failure shows a failure toast and adds nothing.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop stops at the first read that returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            setToast(getString(R.string.add_discovery_pic_fail));
            return;
        }
        // NO_WRAP keeps each encoded image on one line, and the Base64 alphabet has no comma, so
        // the commas added by TextUtils.join are the only separators.
        pictures.add(Base64.encodeToString(bytes, Base64.NO_WRAP));
        ImageView imageView = new ImageView(this);
        // The preview uses the add button's layout width for both sides, so thumbnails match the
        // button's size.
        int size = mDataBinding.tvAddPic.getLayoutParams().width;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        // Inserting at childCount - 1 places each preview just before the last child, so previews
        // appear in pick order ahead of it.
        mDataBinding.llPics.addView(imageView, mDataBinding.llPics.getChildCount() - 1);
    }

    private void submit() {
        // Posting needs a logged-in user; without one the method only shows a toast.
        RegisterUser user = Config.getInstance(this).getUser();
        if (user == null) {
            setToast(getString(R.string.add_discovery_login));
            return;
        }
        String title = mDataBinding.etTitle.getText().toString().trim();
        String content = mDataBinding.etContent.getText().toString().trim();
        // The title is required only for goods, while content is required for both types.
        if (type == 1 && title.isEmpty()) {
            setToast(getString(R.string.add_goods_no_title));
            return;
        }
        if (content.isEmpty()) {
            setToast(getString(R.string.add_discovery_no_content));
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            List<Map<String, String>> products = new ArrayList<>();
            // Rows are checked in order and the method stops at the first bad one, so nothing is
            // sent unless every row passes. For example, property Red, price 12.50 and stock 30
            // passes, but stock 1000000 fails the six-digit limit.
            for (ItemAddGoodsBinding row : properties) {
                // LinkedHashMap keeps the keys in insertion order in the JSON, for example
                // {"property":"Red","sale_price":"12.50","stock":"30"}.
                Map<String, String> product = new LinkedHashMap<>();
                product.put("property", row.etProperty.getText().toString().trim());
                product.put("sale_price", row.etPrice.getText().toString().trim());
                product.put("stock", row.etStock.getText().toString().trim());
                if (product.get("property").isEmpty()) {
                    setToast(getString(R.string.add_goods_no_property));
                    return;
                }
                if (!isPrice(product.get("sale_price"))) {
                    setToast(getString(R.string.add_goods_bad_price));
                    return;
                }
                // Accepts one to six digits, so 0 passes while negative or decimal stock is
                // rejected.
                if (!product.get("stock").matches("\\d{1,6}")) {
                    setToast(getString(R.string.add_goods_bad_stock));
                    return;
                }
                products.add(product);
            }
            map.put("title", title);
            // All rows go as one JSON array string; talk posts send neither title nor products.
            map.put("products", new Gson().toJson(products));
        }
        map.put("app", "Goods");
        map.put("class", "AddGoods");
        // The sign is the MD5 of the app and class names joined, followed by the shared secret,
        // and it matches the app and class fields above.
        map.put("sign", Md5.md5("GoodsAddGoods" + Md5.secret));
        map.put("userid", user.getUserid());
        // Sends 1 for a talk post and 2 for goods.
        map.put("type", (type + 1) + "");
        map.put("goods_detail", content);
        // This is an empty string when no pictures were picked.
        map.put("pics", TextUtils.join(",", pictures));
        progressDialog.setMessage(getString(R.string.add_discovery_sending));
        // Not cancellable, so the user cannot dismiss it while the request is running.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // On status 0 the caller receives result 200 and the screen closes; any other status shows
        // the server's message and keeps the form filled.
        addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                    return;
                }
                setToast(getString(R.string.add_discovery_success));
                setResult(200);
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                // On an error the form stays as it is, so the user can send again.
                setToast(getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    /** 大于 0、至多两位小数的价格 */
    private static boolean isPrice(String price) {
        // Allows up to eight integer digits and an optional one or two decimals. 0.00 passes the
        // pattern, but the signum check then rejects it. For example, 12.5 is accepted, while .5,
        // 1.234 and 0 are rejected.
        if (!price.matches("\\d{1,8}(\\.\\d{1,2})?")) {
            return false;
        }
        return new BigDecimal(price).signum() > 0;
    }
}
