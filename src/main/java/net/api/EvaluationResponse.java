package net.api;

import com.mitera.directhires.module.main.entity.EvaluationItem;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the evaluation call, as the server's JSON names its fields.
 */
public class EvaluationResponse extends ActionResponse {

    public int evaluationCount;

    public List<EvaluationItem> evaluations;

    public int score;

    public int scoreCount;
}
