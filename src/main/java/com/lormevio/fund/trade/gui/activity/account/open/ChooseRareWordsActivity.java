/*
 * A picker screen that lists rare characters read from the characters.plist asset, grouped under
 * titles, with a sidebar for jumping to a group. readWords flattens the plist into ItemWord rows
 * in file order. dataBinder draws each row and shows the title only on the first row of its group.
 * A tap puts the word into the result and finishes the screen. Callers start the screen with
 * newIntent and read the choice with getSelectWord.
 */
package com.lormevio.fund.trade.gui.activity.account.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.sidebar.Sidebar;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ChooseRareWordsActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  AppToolbar titleBar;
  @BindView(R.id.m_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.m_side_bar)
  Sidebar mSideBar;

  /**
   * Created when the field is initialized, using this activity as its context.
   */
  private CellAdapter cellAdapter = new CellAdapter(this);
  DataBinder<ItemWord> dataBinder = new DataBinder<ItemWord>() {
    @Override
    public void bindData(IViewHolder holder, final ItemWord data) {
      // Hiding the title on all but the first row makes each group header appear once. For a group
      // with words w1 and w2, row w1 shows the title and row w2 hides it.
      holder.setVisibility(R.id.tv_title, data.isArrayFirst ? View.VISIBLE : View.GONE);
      holder.setText(R.id.tv_title, data.title);
      holder.setText(R.id.tv_content, data.word);
      holder.getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The launching intent is reused to carry the result, with the word stored under
          // RESULT_KEY.
          Intent intent = getIntent();
          intent.putExtra(RESULT_KEY, data.word);
          setResult(RESULT_OK, intent);
          finish();
        }
      });
    }
  };

  Sidebar.OnLetterSelectChangeListener letterSelectChangeListener
      = new Sidebar.OnLetterSelectChangeListener() {
    @Override
    public void onLetterSelectChange(String letter) {
      // A linear scan that stops at the first row whose title equals the letter. readWords adds
      // each group's rows one after another, so that first row is the group's header row. If no
      // row matches, nothing scrolls.
      for (int i = 0; i < cellAdapter.getContentItemCount(); i++) {
        // Each adapter item is a MultiCell wrapping an ItemWord, as set up in onCreate.
        ItemWord itemWord = (ItemWord) ((MultiCell) cellAdapter.getDataAt(i)).getData();

        if (itemWord.title.equals(letter)) {
          ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
          break;
        }
      }
    }
  };
  /**
   * Key shared by the row click handler and getSelectWord.
   */
  private static final String RESULT_KEY = "selectWord";

  public static Intent newIntent(Context context) {
    return new Intent(context, ChooseRareWordsActivity.class);
  }

  public static String getSelectWord(Intent intent) {
    // Returns null when the result intent has no word under RESULT_KEY.
    return intent.getStringExtra(RESULT_KEY);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_rare_words);
    ButterKnife.bind(this);

    titleBar.setAppTitle(R.string.choose_rare_word);
    titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // One cell per ItemWord, using the item_rare_words layout and dataBinder, in plist order.
    cellAdapter.setDataList(MultiCell.convert2(R.layout.item_rare_words, readWords(), dataBinder));
    mRecyclerView.setAdapter(cellAdapter);
    mRecyclerView.addItemDecoration(
        new RVItemDivider(ContextCompat.getColor(this, R.color.divider_color),
            getResources().getDimensionPixelSize(R.dimen.divide_line_width)));
    // The listener is attached after the adapter has its data, so letter scans see every row.
    mSideBar.setOnLetterSelectChangeListener(letterSelectChangeListener);
  }

  private List<ItemWord> readWords() {
    try {
      // The asset must hold a root array of dictionaries, each with a "title" and a "characters"
      // array of strings, because the casts below depend on that shape.
      NSArray root = (NSArray) PropertyListParser.parse(getResources().getAssets().open("characters.plist"));

      int length = root.count();
      NSDictionary item;
      NSArray inner;
      int innerLength;
      String title;
      String word;
      ItemWord itemWord;

      List<ItemWord> itemWords = new ArrayList<>();
      for (int index = 0; index < length; index++) {
        item = (NSDictionary) root.objectAtIndex(index);
        // The same title string is shared by every row of this dictionary's group.
        title = item.objectForKey("title").toJavaObject().toString();
        inner = (NSArray) item.objectForKey("characters");
        innerLength = inner.count();

        for (int innerIndex = 0; innerIndex < innerLength; innerIndex++) {
          word = ((NSString) inner.objectAtIndex(innerIndex)).toJavaObject().toString();

          itemWord = new ItemWord();
          itemWord.title = title;
          itemWord.word = word;
          // Only index 0 of each inner array is flagged. An empty "characters" array adds no rows,
          // so its title never appears.
          itemWord.isArrayFirst = innerIndex == 0;
          itemWords.add(itemWord);
        }
      }

      return itemWords;
    } catch (IOException e) {
      e.printStackTrace();
    } catch (PropertyListFormatException e) {
      e.printStackTrace();
    } catch (ParseException e) {
      e.printStackTrace();
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    }

    // Reached only after one of the caught I/O or parse exceptions has been printed.
    return null;
  }

  /**
   * One list row: its group title, its word, and whether it starts the group.
   */
  private class ItemWord {
    // 标题:列表头部
    private String title;

    // 文字
    private String word;
    // 是否是数组的第一个
    private boolean isArrayFirst;
  }
}
