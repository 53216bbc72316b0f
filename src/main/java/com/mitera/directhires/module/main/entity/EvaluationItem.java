package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * An evaluation of a boss by a job seeker.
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
