/*
 * Screen for sending a wish message, optionally with a cropped picture, to the user whose id
 * arrives in the launching Intent's "id" extra. onCreate sets up the toolbar, reads the local user
 * id from Profile_table in Fenrezo.db, and stores the receiver id. Tapping the picture checks
 * storage permission, opens the gallery and passes the chosen image to a crop screen; the cropped
 * result is kept as JPEG bytes in upload_pic. Confirm requires a non-empty message, then
 * SendWishes writes those bytes to a cache file and posts sender, receiver, message and image
 * through Retrofit, ending in a dialog that returns to CelebrationActivity.
 */
package fenrezo.celebration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class BdaywishesActivity extends AppCompatActivity {

    @Bind(R.id.sugg_uploadpic)ImageView img_upload;
    @Bind(R.id.edt_dg_msg)EditText edt_msg;
    Call<SendWishesWrapper> sendWishesWrapperCall;
    ByteArrayOutputStream bos;
    Bitmap photo;
    /**
     * JPEG bytes of the last cropped picture; null until a crop succeeds, in which case SendWishes
     * writes no image file.
     */
    byte[] upload_pic;

    /**
     * Uri of the gallery pick, used again by cropmyImage as the crop source.
     */
    private Uri mImageCaptureUri;
    /**
     * Request code for the gallery chooser, matched in onActivityResult.
     */
    private static final int PICK_FROM_FILE = 3;

    SQLiteDatabase db;
    /**
     * u_id is filled by find_UID and receiverid from the "id" extra; either stays null if the
     * table is empty or the extra is absent, and is then sent as such.
     */
    String u_id,receiverid;


    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    /**
     * Cache file sent as the image part; it stays null when no picture was cropped.
     */
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdaywishes);
        // Binding has to follow setContentView so the annotated views exist; it also hooks cancel,
        // confirm and uploadpic to their views.
        ButterKnife.bind(this);

        toolbar_about=(Toolbar)findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);

        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Posted so it runs after the layout pass, when getHitRect returns real bounds in the
        // parent's coordinates; before layout the rect would be empty.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // The tappable area grows by 100 pixels on each side: a 48x48 arrow at (10,10)
                // gets a hit rect from (-90,-90) to (158,158).
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("Best Wishes");
        setSupportActionBar(toolbar_about);

        //back button
        imgarrow.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent excel = new Intent(getApplicationContext(),CelebrationActivity.class);
                // CLEAR_TOP brings an existing CelebrationActivity in the task forward and closes
                // the activities above it, rather than stacking a new copy.
                excel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(excel);
                BdaywishesActivity.this.finish();
            }
        });
        final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        parent1.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        //home button
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // No flags are set here, so Menu is started on top of whatever remains in the back
                // stack.
                Intent home=new Intent(getApplicationContext(), Menu.class);
                startActivity(home);
                BdaywishesActivity.this.finish();
            }
        });
        // Must run before SendWishes, which sends u_id.
        find_UID();

        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            // Set by the wishes icon in CelRecyAdapter; getString returns null when the key is
            // missing.
            receiverid = extras.getString("id");
        }
    }



    //cancel button
    @OnClick(R.id.btn_cancel_dialog)
    public void cancel()
    {
        // Uses the error-style dialog; dismissing it still returns to CelebrationActivity.
        showSuccessDialog( false,"Wishes  cancel");
    }

    //Confirm button
    @OnClick(R.id.btn_confirm_dialog)
    public void confirm()
    {
        // Only an exactly empty message is rejected; a message made of spaces passes and is sent.
        if(edt_msg.getText().toString().equals(""))
        {
            Toast.makeText(getApplicationContext(),"Please enter message",Toast.LENGTH_SHORT).show();
            edt_msg.requestFocus();
        }
        else
        {
            SendWishes();
        }

    }

    /**
     * In both branches, clicking the dialog button opens CelebrationActivity and finishes this
     * screen; success only selects the dialog type and its title constant.
     */
    private void showSuccessDialog(boolean success, String message) {

        if (success) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent wishes = new Intent(getApplicationContext(),CelebrationActivity.class);
                    startActivity(wishes);
                    BdaywishesActivity.this.finish();
                }
            }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent wishes = new Intent(getApplicationContext(),CelebrationActivity.class);
                    startActivity(wishes);
                    BdaywishesActivity.this.finish();
                }
            }, AppConstants.FAILURE, message);

        }

    }

    private void opengallary() {
        if(Utility.checkPermission(BdaywishesActivity.this)) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,
                    "Select File"),PICK_FROM_FILE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, before either request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Second stage: the crop screen returns a Uri, which is decoded, re-encoded as JPEG at
        // quality 80 and kept in upload_pic for SendWishes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // Any failure while decoding or compressing is only printed, leaving
                    // upload_pic at its earlier value or null.
                    photo=BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                    bos= new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 80, bos); // 80 is the JPEG quality
                    upload_pic = bos.toByteArray();
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // The preview loads from the Uri separately, so it can appear even when the byte
                // conversion failed.
                Glide.with(getApplicationContext())
                        .load(resultUri)
                        .into(img_upload);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

        // First stage: the gallery pick. Its Uri is saved and handed to the crop screen, whose
        // result comes back through the branch above.
        if(requestCode == PICK_FROM_FILE)
        {
            mImageCaptureUri= data.getData();
            try {
                // This full-size bitmap is replaced by the cropped one before anything is
                // uploaded.
                photo= MediaStore.Images.Media.getBitmap(getContentResolver(),mImageCaptureUri);
                cropmyImage();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the external storage request code is handled; a denial leads to one of two
        // confirmation dialogs, depending on whether Android still wants a rationale shown for
        // READ_EXTERNAL_STORAGE.
        switch (requestCode) {
            case AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE:
                // On a grant the storage check runs again, and the gallery opens when it passes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CheckPermission.checkStoragePermission(this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE))
                        opengallary();

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.READ_EXTERNAL_STORAGE, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE,
                            "If you don't grant the permission, then the application will not behave properly", false);
                else CheckPermission.openPermissionConfirmDialog(this, null, 0, "Application needs your permission to access storage", true);

                break;
        }
    }
    /**
     * Starts the crop screen on the gallery Uri with guidelines and a fixed 1:1 aspect, so the
     * picture comes out square; its result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void cropmyImage()
    {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(this);
    }


    @OnClick(R.id.sugg_uploadpic)
    public void uploadpic()
    {
        // If storage permission is not yet held, the gallery can still open later from
        // onRequestPermissionsResult, which handles this same request code.
        if(CheckPermission.checkStoragePermission(BdaywishesActivity.this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)){
            opengallary();
        }

    }


    //Send wishes api
    public void SendWishes()
    {
        // The progress dialog is hidden again in each callback path below.
        Utility.showProgressDialog(this,"Loading...");
        if(upload_pic!=null)
        {
            try{
                // The same cache file name is reused on every send, so a later picture overwrites
                // an earlier one.
                imageFile = new File(getCacheDir(), "image.png");
                FileOutputStream fos =new FileOutputStream(imageFile);
                fos.write(upload_pic);
                fos.flush();
                fos.close();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        else {
            System.out.println("no img");

        }

        // The receiver id is read from the extras again, the same source onCreate used.
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            receiverid = extras.getString("id");
        }


         String msg=edt_msg.getText().toString();
        System.out.println("receiverid in senwishes" +receiverid);
        System.out.println("u_id in senwishes" +u_id);

        // Sends a constant "1", the sender id, the receiver id, the message and an empty string as
        // request strings, plus imageFile as the part named images.
        sendWishesWrapperCall = ApiManager.getService().SendWishes(Utility.getRetroRequestString("1"),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(receiverid),
                Utility.getRetroRequestString(msg),
                Utility.getRetroRequestString(""),
                Utility.getRetroRequestImage("images",imageFile));
        System.out.println("img in senwishes" +imageFile);


        // enqueue runs the request off the main thread and delivers these callbacks back on it, so
        // dialogs and toasts can be shown directly.
        sendWishesWrapperCall.enqueue(new Callback<SendWishesWrapper>() {
            @Override
            public void onResponse(Call<SendWishesWrapper> call, Response<SendWishesWrapper> response) {
                if(response.isSuccessful())
                {
                    SendWishesWrapper sendWishesWrapper=response.body();
                    System.out.println("status in senwishes" +sendWishesWrapper.getStatus());


                    // Status "1" leads to the success dialog; any other status shows the error
                    // dialog.
                    if(sendWishesWrapper.getStatus().equals("1"))
                    {
                        Utility.hideProgressBar();
                        showSuccessDialog( true,"Your wishes send");

                    }
                    else
                    {
                        Utility.hideProgressBar();
                        showSuccessDialog( false,"Unable to send wishes");
                    }
                }
                else
                {
                    // A non-successful HTTP response only hides the progress and prints; no dialog
                    // appears and the screen stays open.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<SendWishesWrapper> call, Throwable t) {
                // Network errors and response conversion failures arrive here.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    //find user _id
    public void find_UID()
    {
        // Opens the app's private Fenrezo.db. With several rows in Profile_table the loop leaves
        // u_id at the last row's ID; an empty table leaves it null.
        db=openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor cursor=db.rawQuery("select * from Profile_table",null);
        if(cursor!=null && cursor.moveToFirst()) {
            do {
                u_id=cursor.getString(cursor.getColumnIndex("ID"));
            }while (cursor.moveToNext());
        }
        db.close();
    }
}
