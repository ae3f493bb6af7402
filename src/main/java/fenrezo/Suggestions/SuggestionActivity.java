/*
 * Collects a suggestion message and an optional square photo, then posts both to the server as one
 * multipart request. onCreate first settles u_id, taking it from the last Profile_table row when
 * UserPrefs holds a UserId and using the fixed "2" otherwise, and wires the buttons. The photo
 * path runs through two permission checks, the gallery picker and the cropper, then back to
 * onActivityResult, which leaves the JPEG bytes in upload_pic. SendSuggestion later reads u_id,
 * the text and upload_pic, so a photo is attached only if it was cropped before send is tapped.
 * The server's status picks either a success dialog that returns to Menu or an error dialog that
 * keeps the screen.
 */
package fenrezo.Suggestions;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

/**
 * Sends a suggestion: a message and, optionally, a photo picked from the gallery and cropped
 * square. The arrow and the home icon go back to Menu.
 */
public class SuggestionActivity extends AppCompatActivity {

    /**
     * Pick and crop results both arrive in onActivityResult and are told apart only by request
     * code, so this value must differ from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private static final int PICK_FROM_FILE = 3;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the photo button's storage
     * request.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 8003;

    EditText edt_msg;
    ImageView img_upload;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    Uri mImageCaptureUri;
    /**
     * JPEG bytes of the latest successful crop; null until then, replaced by each new crop, and
     * attached by SendSuggestion only when non-null.
     */
    byte[] upload_pic;
    String u_id;
    SQLiteDatabase db;
    Call<EventsWrapper> suggestionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        edt_msg = (EditText) findViewById(R.id.edt_suggestion);
        img_upload = (ImageView) findViewById(R.id.img_suggestion);
        toolbar_title.setText("Suggestion");
        setSupportActionBar(toolbar);

        // Only the presence of UserId matters: its value is not read beyond this test, because the
        // id itself comes from the local database.
        SharedPreferences preferences = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        if (!"".equals(preferences.getString("UserId", ""))) {
            find_UID();
        } else {
            // A missing key reads as the default "", so users with no saved UserId also send with
            // this fixed id.
            u_id = "2";
        }

        View.OnClickListener toMenu = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                // Closes any screens above an existing Menu in the task, and finish removes this
                // one, so Back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };
        imgarrow.setOnClickListener(toMenu);
        imghome.setOnClickListener(toMenu);

        findViewById(R.id.btn_suggestion_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this check fails nothing opens now; the picker can then be reached only
                // through onRequestPermissionsResult with PERMISSION_REQUEST_STORAGE.
                if (CheckPermission.checkStoragePermission(SuggestionActivity.this, PERMISSION_REQUEST_STORAGE)) {
                    opengallary();
                }
            }
        });
        findViewById(R.id.btn_suggestion_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty text is refused; spaces alone pass, and a photo can't be
                // sent without some text.
                if (edt_msg.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter message", Toast.LENGTH_SHORT).show();
                    edt_msg.requestFocus();
                } else {
                    SendSuggestion();
                }
            }
        });
    }

    private void opengallary() {
        // A second, separate check; if it fails, the tap does nothing and shows no message here.
        if (Utility.checkPermission(SuggestionActivity.this)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The chooser lets the user pick among gallery apps; its answer comes back under
            // PICK_FROM_FILE.
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here, so the previous upload_pic and preview stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Second step: the square crop is kept as JPEG bytes for the upload and shown.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            try {
                // If decoding or compressing throws, the trace is printed and upload_pic keeps its
                // previous value, which is null if no earlier crop succeeded.
                Bitmap photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Re-encoding at quality 80 makes the upload a JPEG whatever format the cropper
                // wrote.
                photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                upload_pic = bos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The preview loads from the crop's URI, not from upload_pic.
            img_upload.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(resultUri).into(img_upload);
        }
        // First step: the picked picture goes to the cropper, which answers under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == PICK_FROM_FILE) {
            mImageCaptureUri = data.getData();
            CropImage.activity(mImageCaptureUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .start(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three outcomes: a grant opens the gallery; a denial while Android still allows asking
        // shows a dialog carrying the permission and this request code; a denial with no further
        // asking allowed, where the rationale check is false, shows a dialog with no permission
        // and code 0.
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            // An interrupted request can return empty results, which the length check treats as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (CheckPermission.checkStoragePermission(this, PERMISSION_REQUEST_STORAGE))
                    opengallary();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSION_REQUEST_STORAGE,
                        "If you don't grant the permission, then the application will not behave properly", false);
            else
                CheckPermission.openPermissionConfirmDialog(this, null, 0, "Application needs your permission to access storage", true);
        }
    }

    public void SendSuggestion() {
        // The progress dialog is hidden in both callbacks, including after an unsuccessful HTTP
        // answer.
        Utility.showProgressDialog(this, "Sending...");
        MultipartBody.Part image = null;
        if (upload_pic != null) {
            try {
                // Every send rewrites the same cache file from upload_pic, so only the latest crop
                // is uploaded.
                File imageFile = new File(getCacheDir(), "suggestion.jpg");
                FileOutputStream fos = new FileOutputStream(imageFile);
                fos.write(upload_pic);
                fos.close();
                // On an IOException image stays null and the suggestion is still sent, without the
                // photo.
                image = Utility.getRetroRequestImage("image", imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Parts in order: the constant "1", the user id, the message as it reads at send time, and
        // the image part, which is null when there is no photo.
        suggestionCall = ApiManager.getService().SendSuggestion(Utility.getRetroRequestString("1"),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(edt_msg.getText().toString()),
                image);
        suggestionCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                Utility.hideProgressBar();
                if (response.isSuccessful()) {
                    // Status is compared as text; any value other than "1", including null, shows
                    // the error dialog.
                    if ("1".equals(response.body().getStatus())) {
                        showSuccessDialog(true, "Suggestion sent");
                    } else {
                        showSuccessDialog(false, "Unable to send suggestion");
                    }
                } else {
                    // A non-2xx answer only logs to standard output; the user gets no dialog and
                    // the screen stays filled in.
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                // The message and any cropped photo stay in place, so tapping send again retries
                // with the same content.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Success leads to Menu and closes this screen; failure only closes the dialog, so the text
     * stays for another try.
     */
    private void showSuccessDialog(boolean success, String message) {
        if (success) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, message);
        }
    }

    /**
     * Sets u_id to the ID of the last row of Profile_table.
     */
    public void find_UID() {
        // Opens the app's local database file by name, creating it if absent.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null && c.moveToFirst()) {
            // Each row overwrites u_id, so the last row the query returns wins; with no ORDER BY
            // that is SQLite's own row order, and an empty table leaves u_id null.
            do {
                u_id = c.getString(c.getColumnIndex("ID"));
            } while (c.moveToNext());
        }
        db.close();
    }
}
