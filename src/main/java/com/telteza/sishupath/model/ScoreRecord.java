package com.telteza.sishupath.model;

/**
 * Plain holder for a name and four scores. Scores start at 0 and name at null, and the setters
 * accept any int, negatives included.
 */
public class ScoreRecord {
    String name;
    int score1, score2, score3, score4;

    public String getName() {
        return name;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore3(int score3) {
        this.score3 = score3;
    }

    public int getScore3() {
        return score3;
    }

    public void setScore4(int score4) {
        this.score4 = score4;
    }

    public int getScore4() {
        return score4;
    }
}
