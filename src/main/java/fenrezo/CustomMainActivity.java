/*
 * Records the screen size in pixels and fills a grid of menu tiles. onCreate binds the grid and
 * stores the default display's height and width in static fields. It then calls DisplayGrid, which
 * gives menu_grid_adapter ten tiles, each with the same background drawable and its own title.
 */
package fenrezo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class CustomMainActivity extends AppCompatActivity {

    @Bind(R.id.grid_menu)
    GridView grid_menu;

    /**
     * These are static, so other classes can read the latest values. Each onCreate rewrites them,
     * and they stay 0 until the first one runs.
     */
    public   static int height,width;
    menu_grid_adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_main);
        ButterKnife.bind(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        DisplayGrid();

    }

    public void DisplayGrid(){
        // images and titles each hold ten entries; every image is the same menu_bg drawable.
        int[] images={R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,
                     R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg};

        String[] titles= {"Profile","Events & News","Celebration","Photos","eebhb","matrimony","About","Committee","l","lk"};
        adapter=new menu_grid_adapter(this, images,titles);
        grid_menu.setAdapter(adapter);

        grid_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long arg3) {

            }
        });

    }


}
