/*
 * Binds the two chat-switch buttons of BodChatactivity for Butter Knife. bind looks up each button
 * in the source, stores it in the activity's field and gives it a click listener that calls the
 * matching activity method. unbind clears both fields. The listener extends
 * DebouncingOnClickListener, which drops rapid repeat clicks. findRequiredView throws, using the
 * quoted description, when a view id is absent from the layout.
 */
package fenrezo.BodChat;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class BodChatactivity$$ViewBinder<T extends BodChatactivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_member_chat, "field 'btn_member_chat' and method 'MemberChat'");
        target.btn_member_chat = finder.castView(view, R.id.btn_member_chat, "field 'btn_member_chat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.MemberChat();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bod_chat, "field 'btn_bod_chat' and method 'Bod'");
        target.btn_bod_chat = finder.castView(view, R.id.btn_bod_chat, "field 'btn_bod_chat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Bod();
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.btn_member_chat = null;
        target.btn_bod_chat = null;
    }
}
