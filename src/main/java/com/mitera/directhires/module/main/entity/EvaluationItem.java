package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Evaluation item as the server sends it and the screens show it.
 */
public class EvaluationItem implements Serializable {

    public String authenticity;

    public String dateDesc;

    public String evaluationDesc;

    public int score;

    public String textEvaluation;

    public String userHeaderUrl;

    public String userName;
}
