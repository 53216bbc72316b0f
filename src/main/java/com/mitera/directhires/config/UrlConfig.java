package com.mitera.directhires.config;

/**
 * URLs of the job-wanted sign-up list, built on {@link ApiConfig}'s host.
 */
public final class UrlConfig {

    public static final String URL_JOB_APPLY_LIST = ApiConfig.api("job/apply/list");
    public static final String URL_JOB_APPLY_CALLED = ApiConfig.api("job/apply/called");

    private UrlConfig() {
    }
}
