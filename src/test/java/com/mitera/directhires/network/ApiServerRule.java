package com.mitera.directhires.network;

import com.mitera.directhires.apiserver.ApiServer;
import com.mitera.directhires.config.ApiConfig;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Runs the stand-in API server on the port of {@link ApiConfig#HOST} for one test, answering from a fresh data folder.
 */
public class ApiServerRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = ApiServer.start(URI.create(ApiConfig.HOST).getPort(), folder.getRoot(), null);
        // The find tabs' first page, empty unless the test answers it: the launcher asks it at once.
        answer(ApiConfig.URL_BATCH, "{\"code\":0,\"geek.search.boss.v3\":{\"code\":0,\"data\":{\"result\":[]}},"
                + "\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":[]}},\"common.ad\":{\"code\":0}}");
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
    }

    /** Makes the server answer the URL with the JSON text. */
    public void answer(String url, String json) throws IOException {
        File file = new File(folder.getRoot(), URI.create(url).getPath() + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public ApiServer server() {
        return server;
    }
}
