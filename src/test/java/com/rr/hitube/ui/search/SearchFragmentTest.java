/*
 * Drives the search screen hosted in CommonActivity under Robolectric. Each test seeds the history
 * with two words, opens the page as HomeFragment does, then types, taps or clicks history chips.
 * It then checks the Intent the page started and what SearchHistoryManager now stores. Started
 * activities are not launched: getNextStartedActivity takes them off the shadow's queue in order,
 * so null means the action started nothing.
 */
package com.rr.hitube.ui.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rr.biz.common.ui.CommonActivity;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.local.manager.SearchHistoryManager;
import com.rr.biz.user.widget.FlowLayout;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchFragmentTest extends AppTestBase {

    private ActivityController<CommonActivity> controller;
    private CommonActivity page;

    @Before
    public void openSearchPage() {
        // Clearing first makes every test begin with exactly these two words, inserted in this
        // order so that "melody" is the newest.
        SearchHistoryManager.getInstance().deleteAll();
        SearchHistoryManager.getInstance().insertOrUpdate("cooking");
        SearchHistoryManager.getInstance().insertOrUpdate("melody");
        // HomeFragment opens the search page this way.
        Intent intent = CommonActivity.createIntent(RuntimeEnvironment.getApplication(), SearchFragment.class.getName(), null);
        controller = Robolectric.buildActivity(CommonActivity.class, intent).setup();
        page = controller.get();
        // Drains posted main-thread work so the history chips and views are filled before a test
        // reads them.
        ShadowLooper.idleMainLooper();
    }

    /** A tap on a ButterKnife-bound view; idling lets its debouncer take the next tap. */
    private void tap(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        return shadowOf(page).getNextStartedActivity();
    }

    /** Typing a word and searching stores it in the history and opens its results page. */
    @Test
    public void typedWordOpensResults() {
        // The EditText is looked up by this numeric id. The spaces around "garlic" check that the
        // query is trimmed before it is used and stored.
        EditText input = page.findViewById(2131230932);
        input.setText("  garlic ");
        // Firing the IME search action directly runs the field's editor listener without a
        // keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent results = next();
        assertEquals(TitleBarActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(SearchResultFragment.class.getName(), results.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        assertEquals("garlic", results.getStringExtra("keyWord"));
        // Entry 0 is the newest, so the searched word is placed ahead of the two seeded ones.
        assertEquals("garlic", SearchHistoryManager.getInstance().getList().get(0).getName());
    }

    /** A typed link opens the in-app browser on it; an empty field opens nothing. */
    @Test
    public void linkOpensBrowserAndEmptyFieldDoesNothing() {
        EditText input = page.findViewById(2131230932);
        // Whitespace alone counts as empty, and the null from next() shows that no screen was
        // opened.
        input.setText("   ");
        tap(R.id.search_img);
        assertNull(next());

        input.setText("https://m.soundcloud.com/melodylane/morning-rain");
        tap(R.id.search_img);
        // The whole typed text is passed unchanged as the "url" extra.
        Intent browser = next();
        assertEquals(BrowserWebActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://m.soundcloud.com/melodylane/morning-rain", browser.getStringExtra("url"));
    }

    /**
     * History words come from the database, newest first; tapping one searches it again; clear all
     * empties it; a word searched after that shows again, with its header, on coming back.
     */
    @Test
    public void historyWordSearchesAgainAndClearAllEmptiesIt() {
        FlowLayout words = page.findViewById(R.id.word_container);
        // There are two chips, one per seeded word. Child 0 is "melody", the word inserted last.
        assertEquals(2, words.getChildCount());
        View melody = words.getChildAt(0);
        assertEquals("melody", ((TextView) melody.findViewById(R.id.tv_item)).getText().toString());
        melody.performClick();
        assertEquals("melody", next().getStringExtra("keyWord"));

        tap(R.id.history_delete_img);
        // Clear all asks first, and only the confirm button of the latest dialog does the delete.
        ShadowDialog.getLatestDialog().findViewById(com.rr.biz.common.R.id.dialog_confirm).performClick();
        assertEquals(0, SearchHistoryManager.getInstance().getList().size());
        assertEquals(View.GONE, page.findViewById(R.id.history_top_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(com.rr.biz.download.R.id.emptyLayout).getVisibility());

        ((EditText) page.findViewById(2131230932)).setText("rain");
        tap(R.id.search_img);
        // Taking the activity through stop and back to resumed makes the page read the history
        // again. It now holds only "rain", so one chip shows, the header returns and the empty
        // layout hides.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, words.getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.history_top_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(com.rr.biz.download.R.id.emptyLayout).getVisibility());
    }
}
