/*
 * Holds one user's MBTI and nine-type card results, plus a lookup of a card by user id.
 */
package com.jalvelix.baselib.model

class TestPersonalCard {
    var userId = 0
    var mbti : TestPersonalCardResult ? = null
    var ninetype : TestPersonalCardResult ? = null

    companion object{
        /**
         * Scans in order and returns the first match, or null when the list is empty or has no
         * match.
         */
        fun getCardByUserid(userid:Int,list:List<TestPersonalCard>) : TestPersonalCard? {
            for(card in list){
                if(userid == card.userId){
                    return card
                }
            }
            return  null
        }
    }
}
