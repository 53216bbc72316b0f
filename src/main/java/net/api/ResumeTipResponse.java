package net.api;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the resume tip call: the job seeker's resume to send with the application, else the summary template
 * that the intro dialog offers.
 */
public class ResumeTipResponse extends ActionResponse {

    public ResumeResponse.Resume result;

    public List<String> summaryTemp;
}
