/*
 * Drives the health tab of MainActivity under Robolectric against the server that AppTestSupport
 * starts. It checks the banner, the channel and tag rows, the per-tag video pages, load-more,
 * sharing and navigation. Each test first calls openTab, which opens MainActivity on the tab and
 * waits for tags; page and currentPage then find the resumed HealthyTabFragment in the tab's child
 * fragment manager. row lays out a page's list before reading a row, tap sends real touch events,
 * and settle runs the clock until the refresh layout is idle, so load-more only starts from a
 * settled state.
 */
package com.mobile.myzx.healthy;

import static com.mobile.myzx.AppTestSupport.visibleTexts;
import static com.mobile.myzx.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.BaseFragmentAdapter;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthyTabTest {
    /**
     * Base URL returned by the server start, shared by every test in the class; the copied share
     * link is checked against it.
     */
    private static String base;
    private MainActivity main;
    private HealthyFragment tab;

    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    private void openTab() {
        // The extra with value 1 makes MainActivity start on the health tab, the same position
        // getItem(1) reads from the home pager below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("maim_home_action_tag", 1);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        tab = (HealthyFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_home_pager)).getAdapter()).getItem(1);
        // Tags come from the server, so the tab counts as ready only once linDisease has children;
        // tests index those children straight away.
        waitFor(() -> tab.linDisease != null && tab.linDisease.getChildCount() > 0);
    }

    private HealthyTabFragment page() {
        // Waits for both a resumed page and a non-empty list, since the page fragment exists
        // before its videos arrive.
        waitFor(() -> currentPage() != null && currentPage().recyclerview.getAdapter().getItemCount() > 0);
        return currentPage();
    }

    private HealthyTabFragment currentPage() {
        // Only the resumed child counts: the child manager can hold pages for other tags that are
        // not resumed, and reading one of them would give the wrong tag's arguments.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof HealthyTabFragment && f.isResumed()) return (HealthyTabFragment) f;
        }
        return null;
    }

    private static View row(HealthyTabFragment page, int i) {
        // A RecyclerView makes no view holders until measured and laid out; without this box of
        // 480 by 4000 pixels findViewHolderForAdapterPosition returns null and itemView throws.
        page.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.recyclerview.layout(0, 0, 480, 4000);
        return page.recyclerview.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(View view) {
        // A down and an up 50 ms apart at (5,5), instead of performClick, so the view's own touch
        // handling decides whether a click happens; aTapOnATagClicksItOnce relies on this.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The always-true condition gives waitFor one pass, so the click View posts on the up
        // event runs before the caller checks its effects.
        waitFor(() -> true);
    }

    private static void settle(HealthyTabFragment page) {
        waitFor(() -> {
            // Each check moves the main looper's clock 200 ms so SmartRefreshLayout's animations
            // and delayed starts can finish; None means no refresh or load is under way.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.pulltorefreshlayout.getState() == RefreshState.None;
        });
    }

    @Test
    public void theTabShowsTheServersBannerAndChannelsWithTheFirstChannelsTags() {
        openTab();
        List<String> texts = visibleTexts(tab.getView());
        // Either collection may be the slide on show, so either set of title, episode and
        // play-count texts is accepted.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("高血压防治系列", "已更新2集", "播放 4898次"))
                || texts.containsAll(Arrays.asList("母婴健康课堂", "已更新2集", "播放 5700次")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("慢病管理", "母婴健康", "高血压", "糖尿病")));
        // The first channel and its first tag start selected, and that channel's two tags give two
        // pages.
        assertTrue(tab.linType.getChildAt(0).isSelected());
        assertTrue(tab.linDisease.getChildAt(0).isSelected());
        assertEquals(2, tab.viewpager.getAdapter().getItemCount());
    }

    @Test
    public void aPageShowsItsTagsVideosAndLoadMoreAddsNoRepeat() {
        openTab();
        HealthyTabFragment page = page();
        assertEquals("1", page.getArguments().getString("channel_id"));
        assertEquals("11", page.getArguments().getString("tag_id"));
        assertTrue(visibleTexts(row(page, 0)).containsAll(Arrays.asList("一分钟看懂高血压", "01:05", "王建国", "主任医师", "北京协和医院")));
        assertTrue(visibleTexts(row(page, 1)).contains("降压药什么时候吃最好"));
        assertEquals(2, page.recyclerview.getAdapter().getItemCount());

        // autoLoadMore only starts from an idle layout, so the page's first load must settle
        // before it.
        settle(page);
        assertTrue(page.pulltorefreshlayout.autoLoadMore());
        settle(page);
        // The extra load added no rows, so the count stays 2, and the layout then declines another
        // automatic load.
        assertEquals(2, page.recyclerview.getAdapter().getItemCount());
        assertFalse(page.pulltorefreshlayout.autoLoadMore());
    }

    @Test
    public void tappingAVideoOpensItsDetailsAndTheBannerOpensItsCollection() {
        openTab();
        row(page(), 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // 601 is the first row's video id; a banner slide instead carries a collection id under
        // cid.
        assertEquals("601", next.getStringExtra("vid"));

        // Banner slides sit in the RecyclerView that ViewPager2 keeps as its first child; the
        // slide is read at the current item because the banner may have moved on.
        RecyclerView slides = (RecyclerView) tab.banner.getViewPager2().getChildAt(0);
        waitFor(() -> slides.findViewHolderForAdapterPosition(tab.banner.getViewPager2().getCurrentItem()) != null);
        View slide = slides.findViewHolderForAdapterPosition(tab.banner.getViewPager2().getCurrentItem()).itemView;
        slide.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        String shown = ((TextView) slide.findViewById(R.id.tv_title)).getText().toString();
        // The title on screen picks the expected id: 701 for 高血压防治系列, 702 for 母婴健康课堂; any other
        // title is its own expected value, so the failure message names it.
        assertEquals(shown.equals("高血压防治系列") ? "701" : shown.equals("母婴健康课堂") ? "702" : shown, next.getStringExtra("cid"));
    }

    @Test
    public void theShareIconOffersWeChatAndCopiesTheVideosLink() {
        openTab();
        row(page(), 0).findViewById(R.id.iv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(visibleTexts(sheet).containsAll(Arrays.asList("微信好友", "朋友圈", "复制链接", "取消")));
        sheet.findViewById(R.id.buttonCopyLink).performClick();
        // Waiting for the toast makes sure the copy has run before the clipboard is read.
        waitFor(() -> "链接已复制".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is the server base, then share/video/, then the video id, 601 for the first
        // row.
        assertEquals(base + "share/video/601", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void anotherChannelRebuildsTheTagsAndPagesTheSameOneKeepsThemAndATagTurnsThePage() {
        openTab();
        HealthyTabFragment first = page();
        Object pages = tab.viewpager.getAdapter();
        // Tapping the channel already selected must keep both the pager adapter and the page
        // fragment, compared by identity.
        tap(tab.linType.getChildAt(0));
        assertTrue(pages == tab.viewpager.getAdapter() && first == currentPage());

        tap(tab.linType.getChildAt(1));
        // The second channel's tags replace the first channel's entirely.
        assertEquals(Arrays.asList("儿童发热", "孕期保健"), visibleTexts(tab.linDisease));
        assertTrue(tab.linType.getChildAt(1).isSelected() && !tab.linType.getChildAt(0).isSelected());

        tap(tab.linDisease.getChildAt(1));
        // Tag 22 is channel 2's second tag, so its page becomes current at pager position 1.
        waitFor(() -> currentPage() != null && "22".equals(currentPage().getArguments().getString("tag_id")));
        assertEquals(1, tab.viewpager.getCurrentItem());
        assertTrue(tab.linDisease.getChildAt(1).isSelected() && !tab.linDisease.getChildAt(0).isSelected());
        assertEquals("2", page().getArguments().getString("channel_id"));
        assertEquals(1, currentPage().recyclerview.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(currentPage(), 0)).contains("孕早期需要注意什么"));
    }

    @Test
    public void aTapOnATagClicksItOnce() {
        openTab();
        int[] clicks = {0};
        // The replacement listener counts clicks; one down and up pair must give exactly one.
        tab.linDisease.getChildAt(1).setOnClickListener(v -> clicks[0]++);
        tap(tab.linDisease.getChildAt(1));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void aChannelWithNoTagsShowsNoTagsAndNoPages() {
        openTab();
        // Channel index 2 has no tags on the server, so both the tag row and the page adapter end
        // up empty.
        tap(tab.linType.getChildAt(2));
        assertTrue(tab.linType.getChildAt(2).isSelected());
        assertEquals(0, tab.linDisease.getChildCount());
        assertEquals(0, tab.viewpager.getAdapter().getItemCount());
    }
}
