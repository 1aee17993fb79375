/*
 * Declares an empty marker interface with no members, so implementing it adds no behavior.
 */
package com.tencent.qcloud.tuikit.timcommon.bean

interface TUIMessageInterface
