/*
 * Response handler for a contact-screen request that first closes the shared notice and shows an
 * info alert only when the response code is 256: on success one with a RetryAction, on failure one
 * with an error message and no listener. Other response codes close the notice and show nothing.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;

final class ResultAlertListener implements ResponseHandler {
    private final ContactScreen screen;

    ResultAlertListener(ContactScreen screen) {
        this.screen = screen;
    }

    public final void onSuccess(ApiResponse response) {
        App.getDialogs().dismissNotice();

        if (response.getResponseCode() == 256) {
            App.getDialogs().showAlert(Strings.get(180), Strings.get(431), AlertType.INFO, new RetryAction(this));
        }
    }

    public final void onFailure(ApiResponse response) {
        App.getDialogs().dismissNotice();

        if (response.getResponseCode() == 256) {
            String errorMessage;

            // Error code -606 picks string 38, any other code string 57, and the formatted error
            // code is appended.
            if (response.getErrorCode() == -606) {
                errorMessage = Strings.get(38);
            } else {
                errorMessage = Strings.get(57);
            }
            errorMessage = new StringBuffer().append(errorMessage)
                    .append(KeyBuilder.formatErrorCode(response.getErrorCode())).toString();

            App.getDialogs().showAlert(Strings.get(86), errorMessage, AlertType.INFO, null);
        }
    }
}
