/*
 * Holds one row of the points ranking: the user's id, name, city, company, job title, pictures,
 * score and rank position.
 */
package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * A user on the points ranking.
 */
public class RankItem implements Serializable {

    public String bottomUrl;

    public String cityName;

    public String companyName;

    public String coverUrl;

    public String headerTiny;

    public int integralRank;

    public String jobTitle;

    public String lid;

    public String name;

    public int score;

    public long uid;
}
