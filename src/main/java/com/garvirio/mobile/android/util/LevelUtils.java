/*
 * Maps an integer score onto seven levels, 0 to 6, using bands 1000 points wide that are open at
 * the bottom and closed at the top. getLevelDatas builds a display list with one LevelBean per
 * level in ascending order, holding its image, index and threshold label. Exactly one entry gets
 * the "choose" image, for the level the score falls in, and the rest get "normal" images. getLevel
 * returns only that index, using the same bands, so the two methods agree for every int.
 */
package com.garvirio.mobile.android.util;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.LevelBean;

import java.util.ArrayList;
import java.util.List;

public class LevelUtils {


    /**
     * Builds a new seven-entry list on each call by picking the branch whose band holds the score;
     * the branches differ only in which entry gets the "choose" image. For example, score 1500
     * takes the third branch, so index 2 shows lv2_choose. Score 1000 takes the second branch,
     * because upper bounds are inclusive.
     */
    public static List<LevelBean> getLevelDatas (int score){
        // A fresh list is created per call, so the caller may modify it without affecting later
        // calls.
        List<LevelBean> levelBeen=new ArrayList<>();
        // Scores of zero or below select level 0.
        if (score <= 0) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_choose);
            bean.setCurrent(0);
            // Level 0 has an empty label. Every other level N is labelled with its exclusive lower
            // bound, (N-1)*1000: level 1 shows "0" and covers 1 to 1000, and level 6 shows "5000"
            // and covers everything above 5000.
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_normal);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_normal);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_normal);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_normal);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_normal);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_normal);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);

        }else if (score > 0 && score <= 1000) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_normal);
            bean.setCurrent(0);
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_choose);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_normal);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_normal);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_normal);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_normal);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_normal);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);
        }else if (1000 < score && score <= 2000) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_normal);
            bean.setCurrent(0);
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_normal);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_choose);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_normal);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_normal);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_normal);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_normal);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);
        }else if (2000 < score && score <= 3000) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_normal);
            bean.setCurrent(0);
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_normal);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_normal);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_choose);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_normal);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_normal);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_normal);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);
        }else if (3000 < score && score <= 4000) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_normal);
            bean.setCurrent(0);
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_normal);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_normal);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_normal);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_choose);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_normal);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_normal);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);
        }else if (4000 < score && score <= 5000) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_normal);
            bean.setCurrent(0);
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_normal);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_normal);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_normal);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_normal);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_choose);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_normal);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);
        }else if (5000 < score) {
            LevelBean bean =new LevelBean();
            bean.setImg(R.mipmap.lv0_normal);
            bean.setCurrent(0);
            bean.setScore("");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv1_normal);
            bean.setCurrent(1);
            bean.setScore("0");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv2_normal);
            bean.setCurrent(2);
            bean.setScore("1000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv3_normal);
            bean.setCurrent(3);
            bean.setScore("2000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv4_normal);
            bean.setCurrent(4);
            bean.setScore("3000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.lv5_normal);
            bean.setCurrent(5);
            bean.setScore("4000");
            levelBeen.add(bean);

            bean= new LevelBean();
            bean.setImg(R.mipmap.crown_choose);
            bean.setCurrent(6);
            bean.setScore("5000");
            levelBeen.add(bean);
        }

        // The branches together cover every int value, so the returned list always holds exactly
        // seven entries.
        return levelBeen;
    }

   /**
    * Returns the level index for a score using the same bands as getLevelDatas. For example, 3000
    * gives 3, 3001 gives 4, and 5001 gives 6.
    */
   public static int getLevel (int score){
       // Starting at 0 also covers negative scores, because none of the checks below match them.
       int current=0;
       if (score >= 0) {
           current = 0;
       }

       // These are separate ifs rather than else-ifs, but the bands do not overlap, so at most one
       // of the assignments below runs.
       if (score > 0 && score <= 1000) {
           current = 1;
       }

       if (1000 < score && score <= 2000) {
           current = 2;
       }

       if (2000 < score && score <= 3000) {
           current = 3;
       }

       if (3000 < score && score <= 4000) {
           current = 4;
       }

       if (4000 < score && score <= 5000) {
           current = 5;
       }

       if (5000 < score) {
           current = 6;
       }
       return  current;
   }
}
