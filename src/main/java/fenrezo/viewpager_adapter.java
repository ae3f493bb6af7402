/*
 * Passes a context and a layout resource to ArrayAdapter and adds nothing else.
 */
package fenrezo;

import android.content.Context;
import android.widget.ArrayAdapter;

public class viewpager_adapter extends ArrayAdapter {

    public viewpager_adapter(Context context, int resource)
    {
        super(context, resource);

    }
}
