package fenrezo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers shared by the screens: one progress dialog at a time, the SweetAlert message
 * dialog, multipart request parts for Retrofit, and the storage and call permission checks.
 */
public class Utility {

    /** Request code of the storage request made by checkPermission. */
    public static final int PERMISSION_REQUEST_STORAGE = 8003;
    /** Request code of the CALL_PHONE request made by checkPermission_call. */
    public static final int PERMISSION_REQUEST_CALL = 666;

    private static ProgressDialog progressDialog;

    /**
     * Shows a progress dialog with the message. A dialog still showing from an earlier call is
     * closed first, so only one is ever kept.
     */
    public static void showProgressDialog(Context context, String message) {
        hideProgressBar();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Closes the progress dialog. Does nothing when none is showing, and ignores a dialog whose
     * window has already gone with its screen.
     */
    public static void hideProgressBar() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    /**
     * Shows a SweetAlert dialog of the given type (1 = error, 2 = success) with a title and a
     * message. The listener runs on the confirm button; it is up to it to dismiss the dialog.
     */
    public static void sweetDialogShow(Context context, int type, SweetAlertDialog.OnSweetClickListener listener, String title, String msg) {
        new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(msg)
                .setConfirmClickListener(listener)
                .show();
    }

    /**
     * A plain text part for a multipart request. A null value gives a null part, which Retrofit
     * leaves out of the request.
     */
    public static RequestBody getRetroRequestString(String value) {
        if (value == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * A file part named partName carrying the file as an image. A null file gives a null part,
     * which Retrofit leaves out of the request.
     */
    public static MultipartBody.Part getRetroRequestImage(String partName, File file) {
        if (file == null) {
            return null;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * True when the app may read external storage; otherwise asks for it under
     * PERMISSION_REQUEST_STORAGE and returns false.
     */
    public static boolean checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
        return false;
    }

    /**
     * True when the app may place phone calls; otherwise asks for CALL_PHONE under
     * PERMISSION_REQUEST_CALL and returns false.
     */
    public static boolean checkPermission_call(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CALL);
        return false;
    }
}
