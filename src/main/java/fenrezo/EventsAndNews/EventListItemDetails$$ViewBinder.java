/*
 * Generated binding that looks up the required view R.id.img_news_detail in the activity's layout,
 * casts it to the ImageView field img_news, and sets that field back to null on unbind.
 */
package fenrezo.EventsAndNews;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class EventListItemDetails$$ViewBinder<T extends EventListItemDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_news_detail, "field 'img_news'");
    target.img_news = finder.castView(view, R.id.img_news_detail, "field 'img_news'");
  }

  @Override public void unbind(T target) {
    target.img_news = null;
  }
}
