/*
 * Parses the text printed by a ping command into an immutable result. build first tries one regex
 * over the whole output for address, reply ttl, first reply time, loss and the min, avg and max
 * round-trip figures. When that does not match, parser falls back to reading only the packet loss
 * percentage, and any exception while parsing makes build return null.
 */
package com.lordera.net;

import com.lordera.mms.utils.MMSInitializer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingInfo {
    private static final int DEFAULT_TTL = 64;
    public final double avgRtt;
    public final String ip;
    public final int ttl;
    public final double time;
    public final double loss;
    public final double minRtt;
    public final double maxRtt;
    /**
     * Group 1 is the address in parentheses after PING, 5 is the first reply's ttl, 6 is its time,
     * 9 is the loss percent, and 11 to 13 are the min, avg and max of the summary line; DOTALL and
     * MULTILINE let one match span the whole output.
     */
    private static Pattern sPattern = Pattern.compile("^PING\\b[^(]*\\(([^)]*)\\)\\s([^.]*)\\..*?^(\\d+\\sbytes).*?icmp_seq=(\\d+).*?ttl=(\\d+).*?time=(.*?)ms.*?(\\d+)\\spackets\\stransmitted.*?(\\d+)\\sreceived.*?(\\d+)%\\spacket\\sloss.*?time\\s(\\d+ms).*?=\\s([^\\/]*)\\/([^\\/]*)\\/([^\\/]*)\\/(.*?)\\sms", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    private PingInfo(String ip, int ttl, double time, double loss, double minRtt, double avgRtt, double maxRtt) {
        this.ip = ip;
        this.ttl = ttl;
        this.time = time;
        this.loss = loss;
        this.minRtt = minRtt;
        this.avgRtt = avgRtt;
        this.maxRtt = maxRtt;
    }

    public static PingInfo build(String output){
        try {
            Matcher matcher = sPattern.matcher(output);
            boolean found = matcher.find();
            if(found) {
                // The stored ttl is 64 minus the reply ttl; for example, a reply with ttl=52
                // stores 12.
                return new PingInfo(matcher.group(1), DEFAULT_TTL - Integer.valueOf(matcher.group(5)), Double.valueOf(matcher.group(6)),
                        Double.valueOf(matcher.group(9)), Double.valueOf(matcher.group(11)),
                        Double.valueOf(matcher.group(12)), Double.valueOf(matcher.group(13)));
            }else {
                return PingInfo.parser(output);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static PingInfo parser(String out){
        String ip = "";
        PingInfo pingInfo = null;

        String[] lines = out.split("\n");
        for (String line : lines) {
            int index = line.indexOf("packet loss");
            if (index != -1){
                StringBuilder lossStr = new StringBuilder();
                // Reads digits backwards from three characters before "packet loss", past the
                // space and percent sign, until it reaches a space; for example, "0 received, 100%
                // packet loss" yields "100". A line with no space before the number throws, which
                // build turns into null.
                int start = 3; // 跳过"% ", 从百分号前的字符开始
                while (true) {
                    char c = line.charAt(index - start);
                    if (c == ' '){
                        break;
                    }
                    lossStr.insert(0, c);
                    start++;
                }
                // Only ip and loss are set on this path; ip holds the whole line containing "bytes
                // of data", the last loss line wins, and output with no loss line returns null.
                pingInfo = new PingInfo(ip, 0, 0, Double.valueOf(lossStr.toString()),0, 0, 0);
            }else {
                if (line.indexOf("bytes of data") != -1)
                    ip = line;
            }
        }
        return pingInfo;
    }

    @Override
    public String toString() {
        StringBuilder sb = MMSInitializer.obtain();
        sb.append("PingInfo{");
        sb.append("ip='").append(this.ip).append('\'');
        sb.append(", ttl=").append(this.ttl);
        sb.append(", time=").append(this.time);
        sb.append(", loss=").append(this.loss);
        sb.append("}");
        return sb.toString();
    }
}
