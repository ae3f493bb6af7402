/*
 * Screen that fetches the photo list once at startup and shows it as a three-column grid split
 * into sections, where each returned entry gives a section labelled with its name and year and its
 * images become the cells after it. getPhotosFromServer feeds one result list both to
 * SimpleAdapterNew, which flattens the images into cells, and to the section offsets, which count
 * those images in the same order. It also records each entry's first URL in strURL. The arrow and
 * home icons in the toolbar both return to Menu, each with a hit area enlarged by 100 px on every
 * side.
 */
package fenrezo.photo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.MomentsNew.SectionedGridRecyclerViewAdapter;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class PhotoActivity extends AppCompatActivity {

    /**
     * Result list of the last status "1" response, shared by the grid setup and the strURL loop.
     */
    List<Photos> rowItems;
    RecyclerView recyclerView;
    CardView cardView;
    String[] imgurl;
    /**
     * Null until a status "1" response arrives; afterwards it has one slot per returned entry.
     */
    public String[] strURL;
    simpleAdapter adapter;
    PhotoRowItem item;
    ArrayList<PhotoRowItem> rowItems1;
    Call<PhotoWrapper> photosWrapperCall;
    private GridLayoutManager gridLayoutManager;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow, imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        recyclerView = (RecyclerView) findViewById(R.id.photoimg);
        cardView = (CardView) findViewById(R.id.card_img);

        // The request starts only when NetworkUtils reports a connection; otherwise a toast is
        // shown, the grid stays empty and nothing retries.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getPhotosFromServer();
        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();

        }
        // The toolbar views can be looked up after the request starts because the callback only
        // touches recyclerView, which was found above.
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        toolbar_title.setText("History");
        setSupportActionBar(toolbar);
              // Posted to the parent's queue so the arrow's hit rect is read once layout has sized
              // it; read at once in onCreate it would still be empty. Each side grows by 100 px,
              // so a 48x48 rect at (10,10)-(58,58) becomes (-90,-90)-(158,158).
              final View parent = (View) imgarrow.getParent();  // parent that delegates touches to the enlarged hit area
                    parent.post(new Runnable() {
                        public void run() {
                            final Rect rect = new Rect();
                            imgarrow.getHitRect(rect);
                            rect.top -= 100;    // increase top hit area
                            rect.left -= 100;   // increase left hit area
                            rect.bottom += 100; // increase bottom hit area
                            rect.right += 100;  // increase right hit area
                            parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
                        }
                    });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings an existing Menu forward and finishes the activities above it;
                // finish() also closes this screen when Menu was not already in the task.
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Same enlargement for the home icon, which leads to Menu exactly as the arrow does.
        final View parent1 = (View) imghome.getParent();  // parent that delegates touches to the enlarged hit area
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
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Starts an asynchronous Retrofit call. The progress dialog shown here is hidden in onResponse
     * or onFailure, and a status "1" result builds both the sectioned grid and strURL.
     */
    void getPhotosFromServer() {
        Utility.showProgressDialog(PhotoActivity.this, "Loading...");
        photosWrapperCall = ApiManager.getService().getPhotos("1");

        photosWrapperCall.enqueue(new Callback<PhotoWrapper>() {
            @Override
            public void onResponse(Call<PhotoWrapper> call, Response<PhotoWrapper> response) {

                PhotoWrapper photoWrapper = response.body();
                // Only status "1" counts as a result. A null body (an unsuccessful HTTP status) or
                // any other status leaves the grid empty and just hides the progress.
                if (photoWrapper != null && photoWrapper.getStatus() != null && photoWrapper.getStatus().equals("1")) {
                    // getResult() must be non-null here. An empty list skips the grid but still
                    // yields a zero-length strURL.
                    rowItems = photoWrapper.getResult();


                    if (rowItems.size() > 0) {
                        recyclerView.setHasFixedSize(true);

                        List<SectionedGridRecyclerViewAdapter.Section> sections =
                                new ArrayList<SectionedGridRecyclerViewAdapter.Section>();

                        List<Photos> photoResult = new ArrayList<>();


                        // This is the same list as rowItems, so the sections and mAdapter see the
                        // entries in the same order.
                        photoResult = photoWrapper.getResult();


                        // SimpleAdapterNew flattens the images of all entries in this order, and
                        // the section offsets below depend on that order.
                        final SimpleAdapterNew mAdapter = new SimpleAdapterNew(PhotoActivity.this, photoResult);

                        // each section starts at the running count of images before it
                        int i = 0;
                        // With entries of 3 and 2 images, the sections start at 0 and 3 and the
                        // flattened adapter holds 5 cells. Each entry's getImage() must be
                        // non-null for size() to be read.
                        for (int ij = 0; ij < photoResult.size(); ij++) {
                            sections.add(new SectionedGridRecyclerViewAdapter.Section(i, photoResult.get(ij).getName(), photoResult.get(ij).getYear()));

                            i += photoResult.get((ij)).getImage().size();

                        }


                        // Retrofit on Android delivers callbacks on the main thread, so this runs
                        // there. It sets the 3-column grid and wraps mAdapter in
                        // SectionedGridRecyclerViewAdapter with the section layout and its year
                        // and text view ids.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.setLayoutManager(new GridLayoutManager(PhotoActivity.this, 3));

                                // Sized to the list so that toArray fills this array instead of
                                // allocating another one.
                                SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections.size()];
                                SectionedGridRecyclerViewAdapter mSectionedAdapter = new
                                        SectionedGridRecyclerViewAdapter(PhotoActivity.this, R.layout.section, R.id.section_year, R.id.section_text, recyclerView, mAdapter);
                                mSectionedAdapter.setSections(sections.toArray(dummy));


                                recyclerView.setAdapter(mSectionedAdapter);
                            }
                        });
                    }


                    // Holds the first image URL of each entry; an entry with no image keeps null.
                    strURL = new String[rowItems.size()];

                    for (int i = 0; i < rowItems.size(); i++) {
                        ArrayList<String> images = rowItems.get(i).getImage();
                        if (!images.isEmpty()) strURL[i] = images.get(0);


                    }

                }

                // Reached on every normal path of onResponse, including a null body, a non-"1"
                // status and an empty result.
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<PhotoWrapper> call, Throwable t) {

                // Reached on transport failures, such as no connection, a timeout or a body the
                // converter cannot parse; HTTP error statuses go to onResponse with a null body
                // instead.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
