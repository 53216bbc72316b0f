/*
 * Holds one process-wide copy of the boss registration info entity. getInstance lazily creates the
 * single instance. getBossResitInfoEntity returns the cached entity, loading it on first use from
 * a JSON preference and falling back to an empty entity. The two init methods replace the cache,
 * either by reading the preference again or with a new empty entity.
 */
package com.mitera.directhires.module.regist.boss.entity2;

import com.google.gson.Gson;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseEntity;
import com.mitera.directhires.module.regist.boss.BossResitInfoEntity;
import com.monch.lbase.util.SP;

public class BossResitInfoUtil extends BaseEntity {
    private BossResitInfoEntity mBossResitInfoEntity;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile BossResitInfoUtil instance;

    public static BossResitInfoUtil getInstance() {
        if (instance == null) {
            synchronized (BossResitInfoUtil.class) {
                if (instance == null) {
                    instance = new BossResitInfoUtil();
                }
            }
        }

        return instance;
    }

    private BossResitInfoUtil() {

    }

    /**
     * Never returns null. The preference key is regist_boss_info_ plus the current uid, but the
     * cache is not tied to that uid: once filled, it is returned until an init method replaces it.
     */
    public BossResitInfoEntity getBossResitInfoEntity() {
        if (mBossResitInfoEntity != null) {
            return mBossResitInfoEntity;
        }
        String bossInfoStr = SP.get().getString("regist_boss_info_" + UserSession.getUid());
        // Gson returns null for a null or empty string, and that case takes the empty-entity
        // fallback below.
        mBossResitInfoEntity = new Gson().fromJson(bossInfoStr, BossResitInfoEntity.class);
        if (mBossResitInfoEntity != null) {
            return mBossResitInfoEntity;
        }
        mBossResitInfoEntity = new BossResitInfoEntity();
        return mBossResitInfoEntity;
    }

    public void initBossResitInfoEntityFromSp() {
        String bossInfoStr = SP.get().getString("regist_boss_info_" + UserSession.getUid());
        // Unlike getBossResitInfoEntity, this can leave the field null when nothing is stored; the
        // next getBossResitInfoEntity call then reads the preference again.
        mBossResitInfoEntity = new Gson().fromJson(bossInfoStr, BossResitInfoEntity.class);
    }

    public void initBossResitInfoEntityWithNew() {
        mBossResitInfoEntity = new BossResitInfoEntity();
    }


}
