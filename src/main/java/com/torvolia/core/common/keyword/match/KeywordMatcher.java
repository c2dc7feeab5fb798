/*
 * Finds the first keyword from a rule's value list that occurs in a text, and refines it with the
 * first of that keyword's sub-keywords, taken from the rule's header map, that also occurs. A
 * separate lookup fetches a rule from a RuleConfig's rule map by a source's id.
 */
package com.torvolia.core.common.keyword.match;

import ads.core.ParamFactory;

import android.text.TextUtils;

import com.torvolia.core.common.bidding.RuleConfig;
import com.torvolia.core.common.bidding.RequestConfig3;
import com.torvolia.core.common.bidding.RuleSource;

public final class KeywordMatcher {
   // Returns the first keyword found in the text, joined by "&&" with the first of its sub-keywords also found there.
   public static String matchKeyword(String targetText, RequestConfig3 ruleConfig) {
      // A missing rule gives the same empty string as a text with no matching keyword, so callers
      // cannot tell the two apart.
      if (ruleConfig == null) {
         return "";
      } else {
         java.util.List keywords = ruleConfig.getValues();
         java.util.Map subKeywordMap = ruleConfig.getHeaders();
         if (keywords != null && !keywords.isEmpty()) {
            java.util.Iterator iterator = keywords.iterator();

            while(iterator.hasNext()) {
               String keyword = (String)iterator.next();
               // Keywords are tried in list order, and empty ones are skipped; targetText must be
               // non-null once a non-empty keyword is reached.
               if (!TextUtils.isEmpty(keyword) && targetText.contains(keyword)) {
                  if (subKeywordMap != null && !subKeywordMap.isEmpty()) {
                     // Example: values ["shoe","bag"], headers {"shoe":["red","blue"]}, text "blue
                     // bag and shoe" gives "shoe&&blue"; "shoe" wins because it comes first in the
                     // list.
                     java.util.List subKeywords = (java.util.List)subKeywordMap.get(keyword);
                     if (subKeywords != null && !subKeywords.isEmpty()) {
                        for(int index = 0; index < subKeywords.size(); index += 1) {
                           String subKeyword = (String)subKeywords.get(index);
                           if (targetText.contains(subKeyword)) {
                              return ParamFactory.concat3(keyword, "&&", subKeyword);
                           }
                        }
                     }
                  }

                  // A matched keyword with no sub-keyword list, or none of whose sub-keywords
                  // occur, is returned on its own.
                  return keyword;
               }
            }
         }

         return "";
      }
   }

   private static RequestConfig3 findRule(RuleSource key, RuleConfig result) {
      if (key != null && result != null) {
         java.util.Map ruleMap = result.getRuleMap();
         // Rules are keyed by the source's id; a missing map or id gives null.
         return ruleMap == null ? null : (RequestConfig3)ruleMap.get(key.getId());
      } else {
         return null;
      }
   }
}
