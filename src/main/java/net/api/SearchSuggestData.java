/*
 * Both lists use the same group shape: a tag, an int style, an int delete-icon flag and the
 * group's items. Each item carries an icon, a lid, a tag, an int type and a highlighted name. That
 * name's type is reused from FindBossGeekV2 rather than declared here.
 */
package net.api;

import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the search suggestion call: the suggestion groups for the typed words, and the recommended ones.
 */
public class SearchSuggestData extends ActionResponse {

    public ArrayList<SuggestGroup> recommendSuggestList;

    public ArrayList<SuggestGroup> suggestList;

    public static class SuggestGroup implements Serializable {

        public int deleteIconShow;

        public List<SuggestItem> geekSuggestItemList;

        public int style;

        public String tag;

        public static class SuggestItem implements Serializable {

            public FindBossGeekV2.HighlightName highlightVO;

            public String icon;

            public String lid;

            public String tag;

            public int type;
        }
    }
}
