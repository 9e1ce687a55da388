package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProfileSearchTest {
    /** Opens the search screen and searches for the text with its Search soft key. */
    private static ProfileView search(String text) {
        App.getNavigator().openSearch(new Bundle());
        ProfileView view = (ProfileView) ScreenManager.getInstance().getCurrent();
        ProfileView.getSearchField(view).setValue(text);
        view.onCommand(view.getCommands().get(0));
        return view;
    }

    /** A profile searched by its id is found on the server and shown by name, under its avatar once that comes. */
    @Test
    public void findsAProfileById() throws Exception {
        Emulator.start();
        boolean touch = AppState.touchMode;
        AppState.touchMode = true;
        App.getNavigator().openSearch(new Bundle());
        ProfileView view = (ProfileView) ScreenManager.getInstance().getCurrent();
        ProfileView.getSearchField(view).setValue("3");
        ProfileView.getActionButton(view).fireAction();
        ModalScreen shown = Emulator.top(ModalScreen.class);
        assertEquals("User 3", ((Named) ProfileController.getDetails(ProfileView.getController(view))).getName());
        assertEquals("User 3", shown.getBody());
        Emulator.until(() -> ((TextLabel) shown.getComponentAt(1)).getIcon() != null);
        assertNotNull(((TextLabel) shown.getComponentAt(1)).getIcon());
        shown.close();
        view.close();
        AppState.touchMode = touch;
    }

    /** A number written 0... is searched (left soft key) as 84...; the contact found is kept and its number shown again next time. */
    @Test
    public void findsAndKeepsAPhoneContact() throws Exception {
        Emulator.start();
        ProfileView view = search("0900 000 002");
        ModalScreen shown = Emulator.top(ModalScreen.class);
        assertEquals("User 2", ((Named) ProfileController.getDetails(ProfileView.getController(view))).getName());
        shown.close();
        view.onCommand(view.getCommands().get(1));
        assertNotSame(view, ScreenManager.getInstance().getCurrent());
        App.getNavigator().openSearch(new Bundle());
        ProfileView again = (ProfileView) ScreenManager.getInstance().getCurrent();
        assertEquals("0900000002", ProfileView.getSearchField(again).getValue());
        again.close();
    }

    /** A profile the server does not know is told as an error with its code, and nothing is kept to show. */
    @Test
    public void tellsAnUnknownProfile() throws Exception {
        Emulator.start();
        ProfileView view = search("77");
        ModalScreen alert = Emulator.top(ModalScreen.class);
        assertEquals(Strings.get(57) + " (-404)", alert.getBody());
        assertNull(ProfileController.getDetails(ProfileView.getController(view)));
        alert.close();
        view.close();
    }
}
