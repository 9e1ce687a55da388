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
    public void findsAProfileById() throws InterruptedException {
        Emulator.start();
        boolean touch = AppState.touchMode;
        AppState.touchMode = true;
        App.getNavigator().openSearch(new Bundle());
        ProfileView view = (ProfileView) ScreenManager.getInstance().getCurrent();
        ProfileView.getSearchField(view).setValue("3");
        ProfileView.getActionButton(view).fireAction();
        for (int i = 0; i < 30 && ProfileController.getDetails(ProfileView.getController(view)) == null; i++) Thread.sleep(100);
        assertEquals("User 3", ((Named) ProfileController.getDetails(ProfileView.getController(view))).getName());
        ModalScreen shown = (ModalScreen) ScreenManager.getInstance().getCurrent();
        assertEquals("User 3", shown.getBody());
        for (int i = 0; i < 30 && ((TextLabel) shown.getComponentAt(1)).getIcon() == null; i++) Thread.sleep(100);
        assertNotNull(((TextLabel) shown.getComponentAt(1)).getIcon());
        AppState.touchMode = touch;
    }

    /** A number written 0... is searched (left soft key) as 84...; the contact found is kept and its number shown again next time. */
    @Test
    public void findsAndKeepsAPhoneContact() throws InterruptedException {
        Emulator.start();
        ProfileView view = search("0900 000 002");
        for (int i = 0; i < 30 && ProfileController.getDetails(ProfileView.getController(view)) == null; i++) Thread.sleep(100);
        assertEquals("User 2", ((Named) ProfileController.getDetails(ProfileView.getController(view))).getName());
        ((BaseScreen) ScreenManager.getInstance().getCurrent()).close();
        view.onCommand(view.getCommands().get(1));
        assertNotSame(view, ScreenManager.getInstance().getCurrent());
        App.getNavigator().openSearch(new Bundle());
        ProfileView again = (ProfileView) ScreenManager.getInstance().getCurrent();
        assertEquals("0900000002", ProfileView.getSearchField(again).getValue());
        again.close();
    }

    /** A profile the server does not know is told as an error with its code, and nothing is kept to show. */
    @Test
    public void tellsAnUnknownProfile() throws InterruptedException {
        Emulator.start();
        ProfileView view = search("77");
        for (int i = 0; i < 30 && ScreenManager.getInstance().getCurrent() == view; i++) Thread.sleep(100);
        ModalScreen alert = (ModalScreen) ScreenManager.getInstance().getCurrent();
        assertEquals(Strings.get(57) + " (-404)", alert.getBody());
        assertNull(ProfileController.getDetails(ProfileView.getController(view)));
        alert.close();
        view.close();
    }
}
