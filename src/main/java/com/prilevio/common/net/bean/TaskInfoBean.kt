/*
 * Holds one task's id, name, rewards, status and jump link; isDone reads the status code and
 * jumpType maps the link to a companion jump constant.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class TaskInfoBean(
    var task_id:Int = 0,
    var task_name:String? = null,
    var task_type:String? = null,
    //任务状态：1-已完成 2-已领取金币
    var status:Int = 0,
    var task_golds:Int = 0,
    var task_score:Int = 0,
    var task_jump:String? = null
){

    /**
     * True for status 1 or 2, whether or not the golds were claimed; 0 or any other value gives
     * false.
     */
    fun isDone() : Boolean{
        return status == STATUS_FINISHED || status == STATUS_GET_COIN
    }

    fun jumpType() : Int{
        return when(task_jump){
            "gama://sign" ->{
                JUMP_TYPE_SIGN
            }
            "gama://family/roomList" ->{
                JUMP_TYPE_ROOM
            }
            "gama://family/groupList" ->{
                JUMP_TYPE_GROUP
            }else ->{
                // Any other link, null included, gives 0, which matches no jump constant.
                0
            }
        }
    }

    companion object{
        //跳转-签到
        const val JUMP_TYPE_SIGN = 1
        //跳转-派对房
        const val JUMP_TYPE_ROOM = 2
        //跳转-公会
        const val JUMP_TYPE_GROUP = 3

        //任务状态-完成未领取
        const val STATUS_FINISHED = 1
        //任务状态-完成已领取
        const val STATUS_GET_COIN = 2
    }
}
