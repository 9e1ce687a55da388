package unnamed;

/** A found user's profile: id and display name. */
class UserProfile extends Contact {
    void setUid(long uid) { setId(uid); }
    void setDisplayName(String name) { setName(name); }
}
