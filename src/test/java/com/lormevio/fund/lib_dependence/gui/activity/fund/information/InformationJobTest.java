/*
 * Tests the news screens on a tall screen, so long lists lay out in full. From the home page, the
 * news screen shows its tabs with pinned items first, and a tab click moves the pager. An article
 * opens in a bridge web view that loads the related-funds page for its id. Praising while logged
 * out goes through login and back, a second judgement is refused, and bridge calls set images and
 * open the gallery, whose image is saved. A second test refreshes the big-events list while
 * scrolling it.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.gui.ScreenTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.information.FundBigEventFragment;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News tabs from the home page, an article with praise and tread, its pictures. */
@Config(qualifiers = "w360dp-h2000dp")
public class InformationJobTest extends ScreenTestBase {

    @Test
    public void readJudgeAndSaveNews() {
        MainActivity main = main();
        click(main, "更多资讯 >");
        FundInformationActivity info = next(FundInformationActivity.class);
        waitForText(info, "债券基金为何适合稳健投资者");
        // Titles must appear in this order; one headline appears twice, as a pinned item and in
        // the list.
        waitForOrder(info, "热点", "理财学堂", "基金大事", "市场周报：权益市场震荡上行", "置顶", "财富观察：资产配置的三个原则", "置顶",
                "市场周报：权益市场震荡上行", "定投入门：如何选择定投基金", "债券基金为何适合稳健投资者",
                "基金小课堂：认识七日年化", "暂停大额申购");
        click(info, "基金大事");
        // The big-events tab is the third page, index 2.
        assertEquals(2, ((ViewPager) info.findViewById(R.id.vp_information)).getCurrentItem());
        click(info, "热点");
        click(info, "债券基金为何适合稳健投资者");
        InformationDetailActivity detail = next(InformationDetailActivity.class);
        BridgeWebView page = detail.findViewById(R.id.web_view);
        // The article is loaded by its id as the related-funds page.
        assertTrue(shadowOf((WebView) page).getLastLoadedUrl().endsWith("/relatedFunds.html?id=70005"));

        click(detail, "赞");
        // A new user, so this praise is the user's first on the article.
        LoginActivity login = login(newUser());
        // The login screen's own intent serves as the request, matching the one the detail screen
        // started it with.
        shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The replayed praise and the reloaded counts race, so the screen may count it twice; the
        // server holds one praise, as the article shows when opened again.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_praise).isSelected()));
        // A fresh launch of the same intent reloads the counts from the server.
        InformationDetailActivity again = launch(InformationDetailActivity.class, detail.getIntent());
        waitForText(again, "赞 1");
        click(detail, "踩");
        // Having praised, the same user may not tread.
        assertTrue(toastShown("您已经评价过了"));

        // Two pictures are given to the gallery; index 1 below opens the second, and the saved
        // file's name ends in the article id and that index.
        page.call("setImages", "[{\"url\":\"http://26.gs.service.example/img/news_5.png\"},"
                + "{\"url\":\"http://26.gs.service.example/img/news_2.png\"}]", "");
        // The index "null" must open no screen.
        page.call("openGallery", "null", "");
        idle();
        assertNull(shadowOf(detail.getApplication()).getNextStartedActivity());
        page.call("openGallery", "1", "");
        InfoImageActivity image = next(InfoImageActivity.class);
        // Storage permission is granted first so the save can go through.
        shadowOf(image.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image.findViewById(R.id.btn_save).performClick();
        assertTrue(toastShown("成功保存到" + new File(FileManager.getInstance().getPicDir(), "youyufund_70005_1.png").getAbsolutePath()));
    }

    @Test
    public void bigEventsScrollWhileRefreshing() {
        FundInformationActivity info = launch(FundInformationActivity.class);
        click(info, "基金大事");
        waitForText(info, "暂停大额申购");
        // The big-events fragment is found among the screen's fragments. A refresh followed by a
        // scroll of a full list height makes the list scroll while its data is replaced, and the
        // items must still show afterwards.
        for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FundBigEventFragment) {
                ((FundBigEventFragment) fragment).onRefresh();
                RecyclerView list = ((FundBigEventFragment) fragment).getRecyclerView();
                list.scrollBy(0, list.getHeight());
            }
        }
        waitForText(info, "暂停大额申购");
    }
}
