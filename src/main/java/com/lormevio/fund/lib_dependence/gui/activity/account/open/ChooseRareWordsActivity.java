/*
 * Lets the user pick one character from a list read from the characters.plist asset and returns it
 * to the caller as a result. readWords flattens the plist, an array of dictionaries each holding a
 * title and a characters array, into ItemWord rows. It marks the first row of each group so
 * dataBinder shows the group title only there. The rows feed a CellAdapter on a vertical
 * RecyclerView, and picking a letter in the Sidebar scrolls to the first row whose title equals
 * it. Tapping a row puts its word in the launching intent under RESULT_KEY, sets RESULT_OK and
 * finishes, and callers read the word back with getSelectWord.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.open;

import android.app.Activity;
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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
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
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ChooseRareWordsActivity extends BaseActivity {
    /**
     * This key is shared by the click handler that writes the result and getSelectWord, which
     * reads it.
     */
    private static final String RESULT_KEY = "selectWord";

    /**
     * 获取选中的汉字
     */
    public static String getSelectWord(Intent result) {
        // Returns null when the intent carries no extra under this key.
        return result.getStringExtra(RESULT_KEY);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ChooseRareWordsActivity.class);
    }

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_side_bar)
    Sidebar mSideBar;

    /**
     * The adapter is created with the activity object itself, before onCreate runs, and is filled
     * in onCreate.
     */
    private CellAdapter cellAdapter = new CellAdapter(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_rare_words);
        ButterKnife.bind(this);
        titleBar.setAppTitle(R.string.choose_rare_word);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The whole asset is parsed here, synchronously and before the adapter is attached, so the
        // list is complete on first layout.
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_rare_words, readWords(), dataBinder));
        mRecyclerView.setAdapter(cellAdapter);
        mRecyclerView.addItemDecoration(
                new RVItemDivider(ContextCompat.getColor(this, R.color.divider_color),
                        getResources().getDimensionPixelSize(R.dimen.divide_line_width)));
        mSideBar.setOnLetterSelectChangeListener(letterSelectChangeListener);
    }

    private List<ItemWord> readWords() {
        try {
            InputStream is = getResources().getAssets().open("characters.plist");
            // The root must be an array, each element a dictionary with "title" and a "characters"
            // array of strings. Any other shape makes these casts throw.
            NSArray array = (NSArray) PropertyListParser.parse(is);
            int size = array.count();
            List<ItemWord> words = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                NSDictionary dictionary = (NSDictionary) array.objectAtIndex(i);
                String title = dictionary.objectForKey("title").toJavaObject().toString();
                NSArray characters = (NSArray) dictionary.objectForKey("characters");
                int charCount = characters.count();
                for (int j = 0; j < charCount; j++) {
                    String word = ((NSString) characters.objectAtIndex(j)).toJavaObject().toString();
                    ItemWord itemWord = new ItemWord();
                    itemWord.title = title;
                    itemWord.word = word;
                    // For example, a group titled "A" with characters [x, y] yields rows (A, x,
                    // true) and (A, y, false). The title therefore shows once, above x.
                    itemWord.isArrayFirst = j == 0;
                    words.add(itemWord);
                }
            }
            return words;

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
        return null;
    }

    DataBinder<ItemWord> dataBinder = new DataBinder<ItemWord>() {

        @Override
        public void bindData(IViewHolder holder, final ItemWord data) {
            // Visibility is set on every bind because recycled holders keep the state of the row
            // they showed before.
            holder.setVisibility(R.id.tv_title, data.isArrayFirst ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_title, data.title);
            holder.setText(R.id.tv_content, data.word);
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launching intent is reused as the result, so the caller gets back its
                    // own extras plus the chosen word.
                    Intent intent = getIntent();
                    intent.putExtra(RESULT_KEY, data.word);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    };


    Sidebar.OnLetterSelectChangeListener letterSelectChangeListener = new Sidebar.OnLetterSelectChangeListener() {
        @Override
        public void onLetterSelectChange(String str) {
            // The scan runs from the top and stops at the first matching title, which is the
            // group's first row when each title belongs to one group. If nothing matches, the list
            // does not move.
            for (int i = 0; i < cellAdapter.getContentItemCount(); i++) {
                MultiCell<ItemWord> wordMultiCell = (MultiCell<ItemWord>) cellAdapter.getDataAt(i);
                if (wordMultiCell.getData().title.equals(str)) {
                    LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // An offset of 0 puts the matched row flush with the top of the list.
                    llm.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    };

    /**
     * One row per character. title repeats across its group, and isArrayFirst is true only for the
     * group's first character.
     */
    private class ItemWord {
        private String title;
        private String word;
        private boolean isArrayFirst;
    }
}
