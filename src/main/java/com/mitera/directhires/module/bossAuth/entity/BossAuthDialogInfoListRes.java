package com.mitera.directhires.module.bossAuth.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The certification tips of an answer, one per case.
 */
public class BossAuthDialogInfoListRes implements Serializable {
    public List<BossAuthDialogInfo> copyWritings;
}
