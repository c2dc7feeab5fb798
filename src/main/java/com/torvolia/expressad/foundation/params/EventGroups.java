/*
 * Holds shared integer codes and groups of string identifiers as public static final constants
 * with no behaviour. Several groups overlap, so one identifier can belong to more than one group.
 */
package com.torvolia.expressad.foundation.params;

public final class EventGroups {
   /**
    * Several codes share a value (three equal 1 and three equal 2), so a check against one also
    * matches the others.
    */
   public static final int codeTwoA = 2;
   public static final int codeOne = 1;
   public static final int codeOneB = 1;
   public static final int codeTwoB = 2;
   public static final int codeTwoC = 2;
   public static final int codeThree = 3;
   public static final int codeOneC = 1;
   public static final int codeFour = 4;
   public static final int codeSix = 6;
   public static final int codeSeven = 7;
   public static final int codeFive = 5;
   /**
    * ruleIdsA and ruleIdsB are separate arrays with the same contents, so comparing them by
    * reference gives false.
    */
   public static final String[] ruleIdsA = new String[]{"2000047", "2000048"};
   public static final String[] ruleIdsB = new String[]{"2000047", "2000048"};
   public static final String[] group1Ids = new String[]{"2000123", "2000125", "2000126", "2000154", "2000155"};
   /**
    * Contains every entry of group1Ids, pairIds, singleIds and ruleIdsA, plus 2000127.
    */
   public static final String[] groupAllIds = new String[]{"2000123", "2000125", "2000126", "2000127", "2000047", "2000154", "2000155", "2000048"};
   public static final String[] pairIds = new String[]{"2000125", "2000126"};
   /**
    * Mixes numeric identifiers with the two named entries that downloadEventIds also holds.
    */
   public static final String[] downloadGroupIds = new String[]{"2000126", "2000127", "2000048", "2000128", "2000129", "m_download_start", "m_download_end", "2000137", "2000130", "2000131"};
   public static final String[] singleIds = new String[]{"2000125"};
   public static final String[] downloadEventIds = new String[]{"m_download_start", "m_download_end"};
   public static final int[] intPair = new int[]{287, 94};
   /**
    * Contains both entries of campaignPairIds and both entries of mofIds.
    */
   public static final String[] campaignIds = new String[]{"2000130", "2000136", "2000147", "2000149", "2000150"};
   public static final String[] campaignPairIds = new String[]{"2000149", "2000150"};
   public static final String[] mofIds = new String[]{"2000130", "2000136"};
}
