#!/usr/bin/env python3
"""Rewrites build-excludes.txt: starting from every file of src/main/java and src/test/java, compiles (mvn compile)
and leaves out each file that kotlinc or javac reports an error in, until the rest compiles.
usage (from the project root): python3 tools/update-excludes.py"""
import os
import re
import subprocess
import sys

LIST = 'build-excludes.txt'
HEAD = '# Files that the build leaves out until they compile (paths from the project root)\n'
ERROR = re.compile(r'(?:\[ERROR\]|e:)\s+(?:file://)?\S*?/staged-(src|test)/(\S+?\.(?:kt|java))')


def write(files):
    with open(LIST, 'w') as f:
        f.write(HEAD + ''.join('%s\n' % p for p in sorted(files)))


def main():
    excluded = set()
    write(excluded)
    for round_ in range(1, 60):
        run = subprocess.run(['mvn', '-B', '-ntp', 'test-compile'],
                             capture_output=True, text=True)
        with open('target/update-excludes.log', 'w') as log:
            log.write(run.stdout + run.stderr)
        if run.returncode == 0:
            print('compiles with %d files left out' % len(excluded))
            return 0
        found = {('src/main/java/' if kind == 'src' else 'src/test/java/') + p
                 for kind, p in ERROR.findall(run.stdout + run.stderr)}
        found = {p for p in found if os.path.exists(p)} - excluded
        if not found:
            sys.stdout.write(run.stdout[-6000:])
            print('the build fails outside src/main/java: see above')
            return 1
        excluded |= found
        write(excluded)
        print('round %d: %d more files left out, %d in all' % (round_, len(found), len(excluded)), flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main())
