package app.state;

import androidx.lifecycle.t_2;

public interface StateHolder extends t_2 {
    StateRegistry getHolder();
}
