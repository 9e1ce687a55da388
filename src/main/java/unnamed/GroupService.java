/*
 * A lazily created singleton whose group actions each post to a group path through
 * FriendService.send with no value, and report success or failure to FriendService's result
 * listener.
 */
package unnamed;

/** Sends group invitation answers, leaving and deleting to the server. */
final class GroupService {
    private static GroupService instance;

    static synchronized GroupService getInstance() {
        if (instance == null) {
            instance = new GroupService();
        }
        return instance;
    }

    void acceptInvite(Group group) { FriendService.send("group/accept", group, null, FriendService.getInstance().report(group)); }
    void declineInvite(Group group) { FriendService.send("group/decline", group, null, FriendService.getInstance().report(group)); }
    void leaveGroup(Group group) { FriendService.send("group/leave", group, null, FriendService.getInstance().report(group)); }
    void deleteGroup(Group group) { FriendService.send("group/delete", group, null, FriendService.getInstance().report(group)); }
}
