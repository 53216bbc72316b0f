package com.mitera.directhires.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The option lists the forms pick from (degrees, home towns, working years, job categories,
 * welfare, salary levels …), read once from the app's "common_config.json" asset: an object whose
 * keys name the lists and whose values are lists of {@link LevelBean}. A list the file lacks (or a
 * missing file) is empty; every getter gives an ArrayList, which some callers cast to.
 */
public class CommonConfigManager {

    static final String ASSET = "common_config.json";
    private static CommonConfigManager instance;
    private final Map<String, ArrayList<LevelBean>> lists;

    CommonConfigManager(Map<String, ArrayList<LevelBean>> lists) {
        this.lists = lists != null ? lists : new HashMap<String, ArrayList<LevelBean>>();
    }

    public static synchronized CommonConfigManager getInstance() {
        if (instance == null) {
            instance = new CommonConfigManager(load());
        }
        return instance;
    }

    private static Map<String, ArrayList<LevelBean>> load() {
        try {
            InputStream in = App.get().getAssets().open(ASSET);
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            Map<String, ArrayList<LevelBean>> map = new Gson().fromJson(reader,
                    new TypeToken<Map<String, ArrayList<LevelBean>>>() { }.getType());
            reader.close();
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private List<LevelBean> get(String key) {
        ArrayList<LevelBean> list = lists.get(key);
        return list != null ? list : new ArrayList<LevelBean>();
    }

    /** The job categories, each with its positions under subCommonConfigList. */
    public List<LevelBean> getConfigList() {
        return get("config");
    }

    /** The most wanted positions. */
    public List<LevelBean> getPrimaryConfigList() {
        return get("primaryConfig");
    }

    public List<LevelBean> getCategoryList() {
        return get("category");
    }

    public List<LevelBean> getLevelGroupList() {
        return get("levelGroup");
    }

    public List<LevelBean> getLevelList() {
        return get("level");
    }

    public List<LevelBean> getDegreeList() {
        return get("degree");
    }

    public List<LevelBean> getHometownList() {
        return get("hometown");
    }

    public List<LevelBean> getWorkYearList() {
        return get("workYear");
    }

    public List<LevelBean> getExperienceList() {
        return get("experience");
    }

    public List<LevelBean> getCompanyScaleList() {
        return get("companyScale");
    }

    public List<LevelBean> getShopScaleList() {
        return get("shopScale");
    }

    public List<LevelBean> getShopTypeList() {
        return get("shopType");
    }

    public List<LevelBean> getWelfareList() {
        return get("welfare");
    }

    public List<LevelBean> getSalaryLevelList() {
        return get("salaryLevel");
    }

    public List<LevelBean> getJobStatusList() {
        return get("jobStatus");
    }
}
