package unnamed;

/** Sends group invitation answers, leaving and deleting to the server. */
final class GroupService {
    private static GroupService instance;
    private ResponseHandler listener;

    static synchronized GroupService getInstance() {
        if (instance == null) {
            instance = new GroupService();
        }
        return instance;
    }

    void setListener(ResponseHandler listener) {
        this.listener = listener;
    }

    void acceptInvite(Group group) { FriendService.send("group/accept", group, null, listener); }
    void declineInvite(Group group) { FriendService.send("group/decline", group, null, listener); }
    void leaveGroup(Group group) { FriendService.send("group/leave", group, null, listener); }
    void deleteGroup(Group group) { FriendService.send("group/delete", group, null, listener); }
}
