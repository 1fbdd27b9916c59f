// Stand-in for the ZIM SDK's generated DTO ZIMGenMessageReactionUserInfo, which the project's ZIMGen* classes
// hold by reference; nothing reads a member of it.
package im.zego.zim.internal.generated;

final class ZIMGenMessageReactionUserInfo {
}
