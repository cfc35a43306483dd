/*
 * Builds styled text and pulls values out of query strings. colorText colors a range given by a
 * start index and a length, and sizeText adds an absolute pixel size on top of that result. The
 * three parse methods split the text at "?", pick one "&" pair from the part after it, and split
 * that pair's value at commas. They differ only in which pair they read. formatRank turns a list
 * position into a two-digit rank.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public class SpanUtils {

    /**
     * @param content 传入的字符串
     * @param start 起始的位置
     * @param end 变色文字的长度
     * @param color 改变的颜色
     * @return SpannableString 改变颜色字符串
     */
    public static SpannableString colorText(String content,int start,int end,int color){
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        //Spannable.SPAN_EXCLUSIVE_EXCLUSIVE： 从start位置到end位置，开头和结尾都不包括
        //Spannable.SPAN_EXCLUSIVE_INCLUSIVE:  从start位置到end位置，开头不包括,结尾包括
        //Spannable.SPAN_INCLUSIVE_EXCLUSIVE： 从start位置到end位置，开头包括,结尾不包括
        //Spannable.SPAN_INCLUSIVE_INCLUSIVE:  从start位置到end位置，开头和结尾都包括
        ss.setSpan(fcs,start,start + end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }


    /**
     * @param content 传入的字符串
     * @param start 起始的位置
     * @param end 变色文字的长度
     * @param color 改变的颜色
     * @param fontSize 改变的字体大小
     * @return SpannableString 改变颜色字符串
     */
    public static SpannableString sizeText(String content, int start, int end, int color, int fontSize){
        SpannableString ss = SpanUtils.colorText(content, start, end, color) ;
        // The single-argument AbsoluteSizeSpan treats fontSize as pixels.
        AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan(fontSize);
        ss.setSpan(aSizeSpan, start,start+end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
        return ss;
    }

    /**
     * Reads the first pair after "?": "a?x=1&y=2,3&z=4" gives ["1"], and "a?k=5,6" gives
     * ["5","6"]. Empty input, or input with no "?", gives an empty list.
     */
    public static ArrayList<String> parseParamValues(String paramsStr){
        ArrayList<String> paramValues = new ArrayList<>();
        if(!"".equals(paramsStr)){
            // "[?]" is a regex character class that matches a literal question mark; only the text
            // between the first and second "?" is used.
            String params[] = paramsStr.split("[?]");
            if(params.length >=2){
                if(params[1].contains("&")){
                    // Each chosen pair is expected to contain "="; the value read is the text
                    // after the first "=", up to any next "=".
                    String[] p1 = params[1].split("&")[0].split("=");
                    if(p1[1].contains(",")){
                        String[] p2 = p1[1].split(",");
                        for (int i = 0; i < p2.length; i++) {
                            paramValues.add(p2[i]);
                        }
                    }else{
                        paramValues.add(p1[1]);
                    }
                }else {
                    String[] param = params[1].split("=");
                    if(param[1].contains(",")){
                        String[] p2 = param[1].split(",");
                        for (int i = 0; i < p2.length; i++) {
                            paramValues.add(p2[i]);
                        }
                    }else{
                        paramValues.add(param[1]);
                    }
                }
            }
        }
        return paramValues;
    }

    /**
     * Reads the third "&" pair: "a?x=1&y=2,3&z=4" gives ["4"]. Returns null when the part after
     * "?" has no "&", and an empty list for empty input or input with no "?".
     */
    public static ArrayList<String> parseSecondParam(String paramsStr){
        ArrayList<String> paramValues = new ArrayList<>();
        if(!"".equals(paramsStr)){
            String params[] = paramsStr.split("[?]");
            if(params.length >=2){
                if(params[1].contains("&")){
                    String[] p1 = params[1].split("&")[2].split("=");
                    if(p1[1].contains(",")){
                        String[] p2 = p1[1].split(",");
                        for (int i = 0; i < p2.length; i++) {
                            paramValues.add(p2[i]);
                        }
                    }else{
                        paramValues.add(p1[1]);
                    }
                }else {
                    paramValues = null;
                }
            }
        }
        return paramValues;
    }


    /**
     * Reads the second "&" pair: "a?x=1&y=2,3&z=4" gives ["2","3"]. The null and empty-list cases
     * are the same as in parseSecondParam.
     */
    public static ArrayList<String> parseFirstParam(String paramsStr){
        ArrayList<String> paramValues = new ArrayList<>();
        if(!"".equals(paramsStr)){
            String params[] = paramsStr.split("[?]");
            if(params.length >=2){
                if(params[1].contains("&")){
                    String[] p1 = params[1].split("&")[1].split("=");
                    if(p1[1].contains(",")){
                        String[] p2 = p1[1].split(",");
                        for (int i = 0; i < p2.length; i++) {
                            paramValues.add(p2[i]);
                        }
                    }else{
                        paramValues.add(p1[1]);
                    }
                }else {
                    paramValues = null;
                }
            }
        }
        return paramValues;
    }

    /**
     * Takes a 0-based list position and gives the 1-based rank in two digits: 0 gives "01", 11
     * gives "12".
     */
    public static String formatRank(int position){
        // Nothing is padded past two digits, so position 99 gives "100".
        return ((position+1) < 10 ? "0":"") + (position + 1);
    }
}
