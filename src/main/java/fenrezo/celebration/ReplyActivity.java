/*
 * Lets the user write a best-wishes message and send it through a Retrofit SendReply call, with
 * the receiver id taken from the launching intent's "id" extra. onCreate binds views with
 * ButterKnife, enlarges the toolbar icons' touch areas, sets up navigation, and resolves u_id from
 * saved preferences and a local SQLite profile table. confirm validates the message; SendWishes
 * then shows a progress dialog, enqueues the call and, on a reply, hides the progress and shows a
 * success or error dialog. A separate image path picks a gallery image, crops it square and keeps
 * it as JPEG bytes in upload_pic, which SendWishes writes to the cache directory before sending.
 */
package fenrezo.celebration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class ReplyActivity extends AppCompatActivity {

    /**
     * This request code tells the gallery result apart from the crop result in onActivityResult.
     */
    private static final int PICK_FROM_FILE = 3;
    @Bind(R.id.edt_dg_msg)
    EditText edt_msg;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    Call<sendReplyWrapper> sendWishesWrapperCall;
    File imageFile;
    private Uri mImageCaptureUri;
    Bitmap photo;
    ByteArrayOutputStream bos;
    /**
     * Holds the JPEG bytes of the last cropped image. It stays null until a crop succeeds, and
     * SendWishes writes a cache file only when it is set.
     */
    byte[] upload_pic;
    String receiverid, u_id;
    SQLiteDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // ButterKnife.bind must run after setContentView so that edt_msg and the button handlers
        // attach to the inflated layout.
        ButterKnife.bind(this);
        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();
        // The work is deferred until after layout so the hit rect is in final parent coordinates;
        // the arrow's touch area then grows by 100 pixels on each side.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("Best Wishes");
        setSupportActionBar(toolbar_about);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),CelebrationActivity.class);
                // CLEAR_TOP returns to an existing CelebrationActivity in the task and removes the
                // screens above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        // Unlike the back arrow, the home icon adds no clear-top flag, so a new Menu is started on
        // top of whatever remains in the task.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();
            }
        });

        // When preferences hold a user id, u_id comes from the local profile table; otherwise it
        // defaults to "2".
        SharedPreferences pref1 = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        if (pref1.getString("UserId", "") != "") {
            find_UID();
        }
        else {
            u_id="2";
        }

        Bundle bn=getIntent().getExtras();
        // receiverid stays null when the intent has no extras; SendWishes reads the extra again
        // before sending.
        if(bn!=null){
            receiverid=bn.getString("id");
        }


    }


    @OnClick(R.id.btn_cancel_dialog)
    public void cancel() {
        // Cancelling uses the error-style dialog, so it also returns to CelebrationActivity once
        // its button is pressed.
        showSuccessDialog(false, "Wishes  cancel");

    }
    @OnClick(R.id.btn_confirm_dialog)
    public void confirm() {
        // Only an empty string is rejected; a message made only of spaces passes and is sent.
        if(edt_msg.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(),"Please enter message",Toast.LENGTH_SHORT).show();
            edt_msg.requestFocus();
        }
        else
            SendWishes();
    }


    /*----------- Show dialog ---------------------------*/
    private void showSuccessDialog(boolean status, String message) {
        // Both outcomes start a new CelebrationActivity and finish this one when the dialog button
        // is pressed; only the dialog type and title differ.
        if (status) {
            Utility.sweetDialogShow(ReplyActivity.this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent=new Intent(getApplicationContext(),CelebrationActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(ReplyActivity.this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent=new Intent(getApplicationContext(),CelebrationActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.FAILURE, message);
        }
    }


    /*------- Pick from gallary method ----*/
    private void opengallary() {
        // When the check returns false nothing opens here. A later grant under the same request code
        // reopens the gallery from onRequestPermissionsResult.
        if (Utility.checkPermission(this)) {
            // ACTION_PICK on the external image store is wrapped in a chooser, and the result
            // comes back under PICK_FROM_FILE.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");// intent type to filter application based on your requirement
            startActivityForResult(Intent.createChooser(intent, "Select File"),
                    PICK_FROM_FILE);
        }
    }

/*----- crop image ---------*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled or failed result stops here, so upload_pic keeps whatever image was
        // cropped before.
        if (resultCode != RESULT_OK) {
            return;
        }

        // CropImage reports its result under this request code; cropmyImage starts that
        // activity.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped image is read back from its URI, decoded to a Bitmap and
                // recompressed as JPEG at quality 80 out of 100. Any failure is logged and leaves
                // upload_pic unchanged, because it is assigned last.
                Uri resultUri = result.getUri();
                try {
                    InputStream image_stream = getContentResolver().openInputStream(resultUri);
                    photo = BitmapFactory.decodeStream(image_stream);
                    bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    upload_pic = bos.toByteArray();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }

        }


        if (requestCode == PICK_FROM_FILE) {
            // The picked image's URI is kept in mImageCaptureUri because cropmyImage starts the
            // cropper from it.
            mImageCaptureUri = data.getData();
            try {
                // If decoding the picked image throws IOException, cropping is skipped.
                photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                cropmyImage();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the external-storage request code is handled here; on a grant the permission is
        // checked again before the gallery opens.
        if (requestCode == AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (CheckPermission.checkStoragePermission(this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                    opengallary();
                }
            } else {
                // While the system will still show a rationale, the dialog asks again for
                // READ_EXTERNAL_STORAGE under the same code. Otherwise it passes no permission and code 0.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    CheckPermission.openPermissionConfirmDialog(ReplyActivity.this
                            , Manifest.permission.READ_EXTERNAL_STORAGE, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE
                            , "If you don't grant the permission, then the application will not behave properly"
                            , false);
                } else {
                    CheckPermission.openPermissionConfirmDialog(ReplyActivity.this
                            , null, 0
                            , "Application needs your permission to access storage"
                            , true);
                }
            }
        }
    }

    /**
     * Expects mImageCaptureUri to have been set by the gallery result before it is called.
     */
    public void cropmyImage() {

        // The 1:1 aspect ratio forces a square crop, and the result arrives under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(this);

    }

    /*----------- Send Wishes --------------*/
    public void SendWishes() {
        // The progress dialog opens first and is hidden on every callback path below.
        Utility.showProgressDialog(ReplyActivity.this, "Loading...");
        if (upload_pic != null) {
            try {
                // Writes the cropped bytes to a fixed cache file, replacing any earlier one; write
                // errors are logged and the send continues.
                imageFile = new File(ReplyActivity.this.getCacheDir(), "image.png");
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                fileOutputStream.write(upload_pic);

                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("no img");
        }

        // The receiver id is read again from the current intent's extras just before sending.
        Bundle bn =getIntent().getExtras();
        if(bn!=null){
            receiverid=bn.getString("id");
        }
        final String msg = edt_msg.getText().toString();
        System.out.println("receiverid in senwishes"+receiverid);
        System.out.println("u_id in senwishes"+u_id);

        sendWishesWrapperCall = ApiManager.getService().SendReply("1",receiverid,msg);
        System.out.println("img in senwishes"+imageFile);

        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, which is why the UI calls inside are allowed.
        sendWishesWrapperCall.enqueue(new Callback<sendReplyWrapper>() {
            @Override
            public void onResponse(Call<sendReplyWrapper> call, Response<sendReplyWrapper> response) {
                // isSuccessful covers HTTP 2xx, and the body's status then decides: "1" shows the
                // success dialog, anything else a toast and the error dialog. The body and its
                // status must be non-null, as both are dereferenced.
                if (response.isSuccessful()) {
                    sendReplyWrapper discRes = response.body();
                        System.out.println("status in senwishes"+discRes.getStatus());
                        if (discRes.getStatus().equals("1")) {
                            Utility.hideProgressBar();
                            showSuccessDialog(true, "Your wishes send");
                        } else {
                            Utility.hideProgressBar();
                            Toast.makeText(getApplicationContext(),""+String.valueOf(response.body()),Toast.LENGTH_SHORT).show();
                            showSuccessDialog(false, "Unable to send wishes");
                            System.out.println(""+String.valueOf(response.body()));

                        }

                } else {
                    // A non-2xx response only hides the progress dialog, and the user stays on
                    // this screen with no message.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }
            @Override
            public void onFailure(Call<sendReplyWrapper> call, Throwable t) {
                // onFailure covers network or conversion failures that produced no response.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();


            }
        });

    }


    /*---------- find u_id from db -------------*/
    public void find_UID() {
        // Opens or creates the app's private Fenrezo.db and scans every Profile_table row. u_id
        // ends as the ID of the last row and stays unchanged when the table is empty.
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor masterCursor = db.rawQuery("select * from Profile_table", null);
        if (masterCursor != null) {
            if (masterCursor.moveToFirst()) {
                do {
                    u_id = masterCursor.getString(masterCursor.getColumnIndex("ID"));
                } while (masterCursor.moveToNext());
            }
        }
        db.close();

    }
}
