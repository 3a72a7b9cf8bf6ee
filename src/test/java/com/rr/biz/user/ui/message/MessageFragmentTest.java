/*
 * Verifies the message centre: the unread marker for each message kind, the paging of the reward
 * list, and that reading one list clears only that kind's marker when the centre is reopened.
 */
package com.rr.biz.user.ui.message;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.rr.biz.user.UserTestBase;
import com.rr.hitube.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageFragmentTest extends UserTestBase {

    /**
     * Treats a list with no adapter yet as zero rows, so it can be polled before the first load
     * finishes.
     */
    private static int rows(FragmentActivity list) {
        ListView lv = list.findViewById(R.id.list_view);
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    /** Unread dots per kind; the reward list pages by 20 and reading it clears only its dot. */
    @Test
    public void unreadDotsAndPagedList() throws Exception {
        signIn("hal");
        // Creates enough reward records that the list needs more than one page.
        earnHours(21);
        FragmentActivity page = open("/user/ui/message");
        waitFor(() -> page.findViewById(R.id.reward_message_view).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.system_message_view).getVisibility() == View.VISIBLE);

        clearStarted();
        page.findViewById(R.id.reward_message_container).performClick();
        FragmentActivity list = startedPage();
        assertEquals(MessageFragment.REWARD_MESSAGE, list.getIntent().getStringExtra("key_param_type"));
        // The first page holds 20 rows; loadMoreMessage fetches the next page, which brings the
        // count to 22.
        waitFor(() -> rows(list) == 20);
        MessageListFragment fragment = fragmentOf(list);
        fragment.getPresenter().loadMoreMessage();
        waitFor(() -> rows(list) == 22);

        // The centre is reopened after the reward list was read: the system marker must stay and
        // the reward marker must be gone.
        FragmentActivity again = open("/user/ui/message");
        waitFor(() -> again.findViewById(R.id.system_message_view).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.reward_message_view).getVisibility() == View.GONE);
    }
}
