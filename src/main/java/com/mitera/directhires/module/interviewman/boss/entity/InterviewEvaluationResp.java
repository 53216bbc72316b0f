package com.mitera.directhires.module.interviewman.boss.entity;

/**
 * The evaluation a job seeker gave of an interview, as the server answers it.
 */
public class InterviewEvaluationResp {
    public EvaluationDetail evaluation;

    /** The evaluation's answers and its overall star count. */
    public static class EvaluationDetail {
        public String punctual;
        public String appropriate;
        public float overallEvaluation;
        public String textEvaluation;
    }
}
