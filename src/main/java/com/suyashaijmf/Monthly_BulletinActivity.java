/*
 * Fetches a list of photo entries from the server and shows them in a three-column grid split into
 * sections, one per entry, each headed by the entry's name and year. onCreate starts the request
 * only when the network is available, then wires the back arrow and home icon, which both return
 * to Menu. The request shows a progress dialog that is hidden on either response or failure. A
 * response with status "1" builds the sectioned adapter and fills strURL with each entry's first
 * image URL.
 */
package com.suyashaijmf;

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
import fenrezo.photo.PhotoRowItem;
import fenrezo.photo.Photos;
import fenrezo.photo.SimpleAdapterNew;
import fenrezo.photo.simpleAdapter;
import fenrezo.photos.PhotosWrapper;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class Monthly_BulletinActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
    PhotoRowItem item;

    private GridLayoutManager gridLayoutManager;
    CardView cardView;
    List<Photos> rowItems;

    ArrayList<PhotoRowItem> rowItems1;

    /**
     * Filled only inside the response callback, so it stays null until a successful response
     * arrives.
     */
    public String[] strURL;
    String[] imgurl;
    simpleAdapter adapter;

    Call<PhotosWrapper> photosWrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        recyclerView = (RecyclerView) findViewById(R.id.photoimg);
        cardView = (CardView) findViewById(R.id.card_img);


        // Without a network no request is made and no progress dialog appears, so the grid stays
        // empty.
        if (NetworkUtils.isNetworkAvailable(Monthly_BulletinActivity.this)) {
            getPhotosFromServer();

        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();

        }

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Monthly Bulletin");
        setSupportActionBar(toolbar);

        // The hit-rect work is posted to the parent so that it runs after layout, when getHitRect
        // returns the arrow's real bounds instead of an empty rect.
        final View parent = (View)imgarrow.getParent();

        // Enlarge the touch area of the back arrow
        parent.post( new Runnable() {
            public void run() {
                final Rect r = new Rect();
                imgarrow.getHitRect(r);
                // Grows the hit rect by 100 pixels on each side: a 48x48 icon at (10,10) has rect
                // (10,10)-(58,58), which becomes (-90,-90)-(158,158).
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                parent.setTouchDelegate( new TouchDelegate( r , imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, an existing Menu in the task is brought forward and the
                // activities above it are removed; finish() also closes this screen.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View)imghome.getParent();

        // Enlarge the touch area of the home icon
        parent1.post( new Runnable() {
            public void run() {
                final Rect r = new Rect();
                imghome.getHitRect(r);
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                parent1.setTouchDelegate( new TouchDelegate( r , imghome));
            }
        });
        // Same navigation as the back arrow: both icons return to Menu.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });


    }

    void getPhotosFromServer() {
        Utility.showProgressDialog(Monthly_BulletinActivity.this, "Loading...");
        // The Call is kept in a field; the argument "1" is passed to getPhoto as it stands.
        photosWrapperCall = ApiManager.getService().getPhoto("1");
        photosWrapperCall.enqueue(new Callback<PhotosWrapper>() {
            @Override
            public void onResponse(Call<PhotosWrapper> call, Response<PhotosWrapper> response) {

                PhotosWrapper wrapper = response.body();
                // Only a non-null body whose status equals "1" is used; any other response just
                // hides the dialog at the end.
                if (wrapper != null && wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                    rowItems = wrapper.getResult();

                    // An empty result sets no adapter, but strURL below is still created with
                    // length zero.
                    if(rowItems.size() > 0){

                        recyclerView.setHasFixedSize(true);

                        List<Photos> photosList= new ArrayList<>();
                        photosList = wrapper.getResult();

                        SimpleAdapterNew mAdapter = new SimpleAdapterNew(Monthly_BulletinActivity.this, photosList);

                        final ArrayList<SectionedGridRecyclerViewAdapter.Section> sections1 = new ArrayList<>();
                        // Each section starts at the running count of images before it
                        int sonNum =0;
                        // With entries holding 4, 2 and 5 images, the sections start at positions
                        // 0, 4 and 6.
                        for (int j = 0;j<photosList.size();j++){
                            sections1.add(new SectionedGridRecyclerViewAdapter.Section(sonNum,photosList.get(j).getName(),photosList.get(j).getYear()));

                            sonNum = sonNum + photosList.get(j).getImage().size();
                        }


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView
                                        .setLayoutManager(new GridLayoutManager(Monthly_BulletinActivity.this, 3));
                                //This is the code to provide a sectioned grid
                                SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections1.size()];
                                // Wraps mAdapter and inserts a header row per section, using
                                // R.layout.section with its section_year and section_text views.
                                SectionedGridRecyclerViewAdapter gridRecyclerViewAdapter = new SectionedGridRecyclerViewAdapter(Monthly_BulletinActivity.this,R.layout.section, R.id.section_year,R.id.section_text,recyclerView,mAdapter);

                                gridRecyclerViewAdapter.setSections(sections1.toArray(dummy));
                                //Apply this adapter to the RecyclerView

                                recyclerView.setAdapter(gridRecyclerViewAdapter);

                            }
                        });

                    }

                    // Holds one URL per entry, the first image of each, at the same index as
                    // rowItems. An entry with no image keeps null.
                    strURL = new String[rowItems.size()];

                    for (int i = 0; i < rowItems.size(); i++) {
                        if (!rowItems.get(i).getImage().isEmpty()) strURL[i] = rowItems.get(i).getImage().get(0);
                    }


                }
                // Reached on every response, whatever its status or body.
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<PhotosWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
