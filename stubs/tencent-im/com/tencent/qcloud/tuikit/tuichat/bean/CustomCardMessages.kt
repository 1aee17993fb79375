// Stand-in for Tencent TUIKit (TUIChat, app-made card payloads; not served by any registry), written from the app's calls.
// The JSON payloads of the app's custom chat messages (sent as the custom element's UTF-8 data; businessID picks the
// card). Fields are the ones the app reads and writes.
package com.tencent.qcloud.tuikit.tuichat.bean

import java.io.Serializable

class CustomGiftMessage : Serializable {
    var businessID: String = "send_gift"
    var gift_id: Int = 0
    var gift_name: String? = null
    var gift_url: String? = null
    var gift_number: Int = 0
    var msgId: String? = null
}

class CustomHelloMessage : Serializable {
    var businessID: String = "hello_friend"
    var text: String? = null
    var countryName: String? = null
    var msgId: String? = null
}

class CustomDiceMessage : Serializable {
    var businessID: String = "dice"
    /** The dice picture (one of CustomFaceManager.diceUrlKeys). */
    var url: String? = null
    var msgId: String? = null
}

class CustomGameCardMessage : Serializable {
    var businessID: String = "share_game"
    var room_id: Int = 0
    var room_name: String? = null
    var room_number: String? = null
    var room_avatar: String? = null
    var background: String? = null
    var room_tag: Int = 0
    var room_key: String? = null
    var room_type: Int = 0
    var expire_date: Long = 0
    var game_id: Int = 0
    var game_logo: String? = null
    var msgId: String? = null
}

class CustomRoomCardMessage : Serializable {
    var businessID: String = "share_room"
    var room_id: Int = 0
    var room_name: String? = null
    var room_number: String? = null
    var room_avatar: String? = null
    var background: String? = null
    var room_tag: Int = 0
    var room_key: String? = null
    var room_type: Int = 0
    var expire_date: Long = 0
    var online_number: Int = 0
    var room_mic_list: List<String>? = null
    var extra_text: String? = null
    var msgId: String? = null
    /** The card's room id as text (the chat's card check parses it back to look the room up). */
    val customData: String?
        get() = room_id.toString()
}

class CustomInvitationCardMessage : Serializable {
    var businessID: String = "invitation_card"
    var room_id: Int = 0
    var room_name: String? = null
    var room_key: String? = null
    var room_likes: Int = 0
    var expire_date: Long = 0
    var card_type: Int = 0
    var card_background: String? = null
    var creator_avatar: String? = null
    var letter: String? = null
    var inviter_info: InviterInfo? = null
    var msgId: String? = null
    /** The card's room id as text (the chat's card check parses it back to look the room up). */
    val context: String?
        get() = room_id.toString()

    class InviterInfo : Serializable {
        var id: Int = 0
        var nickname: String? = null
        var avatar: String? = null
        var gama_number: String? = null
    }
}
