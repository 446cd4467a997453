/*
 * Request sender for the login flow, adding nothing to BaseRepository.
 */
package app.login.data;

import app.request.BaseRepository;

public class LoginRepository extends BaseRepository {

}
