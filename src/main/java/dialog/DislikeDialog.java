/*
 * Shows one clickable row of text for each filter word of a DislikeInfo. Tapping a row passes that
 * word to the optional OnDislikeItemClick listener and then dismisses the dialog. The rows are
 * built in onCreate, so the DislikeInfo given to the constructor must already hold its words when
 * the dialog is first shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * The custom dislike dialog: lists the ad's filter words; choosing one reports it and closes.
 */
public class DislikeDialog extends Dialog {
    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // With an empty list of filter words the layout has no rows, and the dialog shows nothing
        // to choose.
        for (final FilterWord filterWord : mDislikeInfo.getFilterWords()) {
            TextView item = new TextView(getContext());
            item.setText(filterWord.getName());
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the row is tapped, not when it is built, so
                    // setting it after show still takes effect; with none set, a tap only closes
                    // the dialog.
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(filterWord);
                    }
                    // The dialog closes after every tap, whether or not a listener took the word.
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
