/*
 * Activity that gets a picture from the camera or the gallery, decodes it, optionally crops it and
 * writes it into a .jpg-named file in the app cache, handing that file Uri back as its result.
 * onCreate fixes the target file, onClick starts the camera or picker for a result, and
 * onActivityResult decodes, crops, saves and finishes. The target file is kept in the saved state,
 * so a rebuilt activity still reads the camera photo from it.
 */
package utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.sl.house_property.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选择图片：拍照或从相册选取（相机、相册是其他应用，以 Intent 请求并取其结果）；
 * crop 为真时按 cropx:cropy 截取中间部分并缩放为 cropx×cropy。图片存为本应用的临时文件，
 * 以其 file Uri 交回（调用方用完即删）。
 */
public class SelectPicDanimicActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes telling camera and gallery results apart in onActivityResult.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int PICK_PHOTO = 2;
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic);
        // The caller's photoid and the current time make the name, e.g. photo3_<millis>.jpg; a
        // restored state reuses the earlier file instead.
        mFile = savedInstanceState != null ? (File) savedInstanceState.getSerializable("file")
                : new File(getCacheDir(), "photo" + getIntent().getIntExtra("photoid", 0) + "_" + System.currentTimeMillis() + ".jpg");
        findViewById(R.id.takephoto).setOnClickListener(this);
        findViewById(R.id.pickphoto).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    /** 相机打开时本页可能被回收重建：记下照片的文件名，重建后仍到这个文件取照片 */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", mFile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takephoto:
                Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo into mFile through a content Uri from the
                // FileProvider registered under the package name plus .provider.
                take.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", mFile));
                take.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(take, TAKE_PHOTO);
                break;
            case R.id.pickphoto:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                break;
            default:
                // Cancel and any other clicked view close the page with no result.
                finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera the photo is already in mFile, so the result intent is not read; for the
        // gallery the Uri comes from the intent, and a missing intent gives null.
        Uri source = requestCode == TAKE_PHOTO ? Uri.fromFile(mFile) : data == null ? null : data.getData();
        // A cancelled or empty result keeps the page open for another choice.
        if (resultCode != RESULT_OK || source == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (bitmap == null) {
                // A stream that does not decode is routed to the same toast as a failed save.
                throw new IOException("not a picture: " + source);
            }
            if (getIntent().getBooleanExtra("crop", false)) {
                // cropx and cropy default to the bitmap's own size, which keeps the whole image at
                // its size.
                bitmap = crop(bitmap, getIntent().getIntExtra("cropx", bitmap.getWidth()), getIntent().getIntExtra("cropy", bitmap.getHeight()));
            }
            // The result overwrites mFile, including a camera photo already stored there.
            BitmapTools.saveFile(bitmap, mFile.getPath());
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(mFile)));
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
        }
    }

    /** 按 width:height 截取中间部分，再缩放为 width×height */
    private static Bitmap crop(Bitmap bitmap, int width, int height) {
        // Widest window of the wanted ratio: a 1000×800 image cropped to 300×300 gives w =
        // min(1000, 800) = 800 and h = 800, starting at x 100, y 0, then scaled to 300×300.
        int w = Math.min(bitmap.getWidth(), bitmap.getHeight() * width / height);
        int h = w * height / width;
        Bitmap middle = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(middle, width, height, true);
    }
}
