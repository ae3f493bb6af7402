/*
 * Reads the stored profile ID from the Profile_table of the local Fenrezo.db, sends it with a
 * fixed "1" argument through the API service, and reports the result in a toast. onCreate must
 * call find_UID before addressprint, because the request is built from u_id. If the table has no
 * rows, u_id is still null when the call is built. A progress dialog stays up during the
 * asynchronous call, and both callbacks hide it.
 */
package fenrezo.AddressPrinting;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.suyashaijmf.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class AddressPrintActivity extends AppCompatActivity {
    String u_id;
    SQLiteDatabase db;
    Call<UserWrapper> addressPrintcall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_print);
        find_UID();
        addressprint();
    }

    void addressprint() {
        Utility.showProgressDialog(this, "Wait..");
        addressPrintcall = ApiManager.getService().addressprint("1", u_id);
        addressPrintcall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                // Retrofit's body() is null for non-2xx responses, so those replies get the
                // failure toast, as does any status other than "1".
                if (wrapper != null && wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), String.valueOf(wrapper.getUserId()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Failed to update", Toast.LENGTH_SHORT).show();
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // A network or conversion error only dismisses the dialog; no toast is shown.
                Utility.hideProgressBar();

            }
        });
    }

    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor cursor3 = db.rawQuery("select * from " + "Profile_table", null);

        if (cursor3 != null && cursor3.moveToFirst()) {
            do {
                // Each row overwrites u_id, so when there are several rows the last row's ID is
                // sent.
                u_id = cursor3.getString(cursor3.getColumnIndex("ID"));

            } while (cursor3.moveToNext());
        }

        db.close();

    }
}
