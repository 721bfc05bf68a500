/*
 * Checks that greenDAO rows round-trip through a real SQLite file under Robolectric. Each test
 * writes through one DaoSession's DAOs, clears the session's entity cache and queries again, so
 * values come back from stored rows; the helper is opened before and closed after every test.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;
import com.lormevio.fund.lib_dependence.bean.db.LabelEntity;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DaoSessionTest {

    private FundTradeDaoHelper helper;
    private DaoSession session;

    @Before
    public void open() {
        helper = new FundTradeDaoHelper(RuntimeEnvironment.getApplication(), "fund_trade_db", null);
        // An SQLiteOpenHelper's getReadableDatabase returns a writable database unless opening for
        // writing fails, which is why the inserts below work on it.
        session = new DaoMaster(helper.getReadableDatabase()).newSession();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void selfChooseFundsReadBackByOrderValue() {
        SelfChooseFundEntityDao dao = session.getSelfChooseFundEntityDao();
        // A null id lets SQLite assign the key; ordervalues go in as 0, 2, 1, so the sorted read
        // cannot just echo insertion order.
        dao.insertOrReplace(new SelfChooseFundEntity(null, 0, "000001", "甲", null));
        dao.insertOrReplace(new SelfChooseFundEntity(null, 2, "000003", "丙", null));
        dao.insertOrReplace(new SelfChooseFundEntity(null, 1, "000002", "乙", null));
        // Empties the session's identity cache, so the query builds new entities from the rows
        // instead of returning the objects just inserted.
        session.clear();
        // Descending by ordervalue gives 2, 1, 0, that is "000003" first and "000001" last.
        List<SelfChooseFundEntity> list = dao.queryBuilder().orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue).list();
        assertEquals(3, list.size());
        assertEquals("000003", list.get(0).getProdcode());
        assertEquals("丙", list.get(0).getFundName());
        assertEquals("000001", list.get(2).getProdcode());
    }

    @Test
    public void searchHistoryReadBackNewestFirst() {
        SearchHistoryEntityDao dao = session.getSearchHistoryEntityDao();
        dao.insertOrReplace(new SearchHistoryEntity(null, "000001", "甲", 100L));
        dao.insertOrReplace(new SearchHistoryEntity(null, "000002", "乙", 300L));
        dao.insertOrReplace(new SearchHistoryEntity(null, "000003", "丙", 200L));
        session.clear();
        // Added times 300, 200, 100 in descending order give "000002", "000003", then the row
        // added at 100.
        List<SearchHistoryEntity> list = dao.queryBuilder().orderDesc(SearchHistoryEntityDao.Properties.AddedTime).list();
        assertEquals("000002", list.get(0).getFundCode());
        assertEquals("000003", list.get(1).getFundCode());
        assertEquals(100L, list.get(2).getAddedTime());
    }

    @Test
    public void hotInformationResolvesItsLabels() {
        // A fixed id of 7 so that a label row can point at it.
        HotInformationEntity item = new HotInformationEntity(7L, "标题", "来源", null, true, 3);
        session.getHotInformationEntityDao().insertOrReplace(item);
        LabelEntityDao labelDao = session.getLabelEntityDao();
        // Only the label keyed to 7 belongs to this item; the one keyed to 8 must be left out of
        // getLabels.
        labelDao.insertInTx(new LabelEntity(null, 7L, "债券"), new LabelEntity(null, 8L, "其他"));
        session.clear();
        HotInformationEntity read = session.getHotInformationEntityDao().queryBuilder().list().get(0);
        assertEquals(true, read.getIsRead());
        assertEquals(3, read.getOrderId());
        assertEquals(1, read.getLabels().size());
        assertEquals("债券", read.getLabels().get(0).getLabelName());
    }
}
